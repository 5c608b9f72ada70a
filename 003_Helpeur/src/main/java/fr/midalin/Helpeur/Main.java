/*
 * Plugin entry point: enabling writes the default config if none exists, registers commands and
 * Help as event listeners, logs the version, then binds the commands. Disabling logs and saves the
 * default config again.
 */
package fr.midalin.Helpeur;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public void onEnable(){
		PluginManager pm=this.getServer().getPluginManager();
		PluginDescriptionFile pdf=this.getDescription();
		this.saveDefaultConfig();
		pm.registerEvents(new commands(this), this);
		pm.registerEvents(new Help(this), this);
		System.out.println("[helpeur] Version: "+pdf.getVersion()+" A ete demarrer avec succes!");
		loadStuff();
	}
	
	public void onDisable(){
		System.out.println("[helpeur] A ete desactiver!");
		this.saveDefaultConfig();
	}
	
	private void loadStuff(){
		// getCommand returns null for a name missing from the plugin descriptor, so help and hr
		// must be declared there. Each executor is a new instance, separate from the registered
		// listeners.
		this.getCommand("help").setExecutor(new Help(this));
		this.getCommand("hr").setExecutor(new commands(this));
	}
}
