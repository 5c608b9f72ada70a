/*
 * Starts the plugin by logging its version to the console, writing the default config.yml if none
 * exists and registering the Help, Menu and Plugin listeners. It then binds the hr and help
 * commands to new Menu and Help executors. Stopping the plugin only logs the version.
 */
package fr.midalin.helpeur;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	protected static FileConfiguration config;
	
	@Override
	public void onEnable() { 
		 PluginDescriptionFile pdf = this.getDescription();
			this.getServer().getPluginManager().registerEvents(this, this);
			ConsoleCommandSender Console = getServer().getConsoleSender();
			Console.sendMessage(ChatColor.AQUA +"[Helpeur] Version : " + ChatColor.GREEN + pdf.getVersion() + ChatColor.GREEN +" Load Successfully !");
			
		    // Writes the bundled config.yml only when the data folder has none, so an existing
		    // file keeps its edits.
		    this.saveDefaultConfig();
		    
			PluginManager pm = this.getServer().getPluginManager();
			pm.registerEvents(new Menu(this), this);
			pm.registerEvents(new Help(this), this);
			pm.registerEvents(new Plugin(this), this);
			loadStuff();

	}
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdf = this.getDescription();
		
		ConsoleCommandSender Console = getServer().getConsoleSender();
		Console.sendMessage(ChatColor.AQUA +"[Helpeur] Version : " + ChatColor.GREEN + pdf.getVersion() + ChatColor.RED +" Unload Successfully !");

	}
	
	private void loadStuff() {
		// These executors are separate instances from the listeners registered above. Each reads
		// its settings through plugin.getConfig(), so a reload reaches both.
		getCommand("hr").setExecutor(new Menu(this));
		getCommand("help").setExecutor(new Help(this));
	}
	
}
