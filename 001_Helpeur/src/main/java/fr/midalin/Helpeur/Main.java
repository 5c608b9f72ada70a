package fr.midalin.Helpeur;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	private String prefix = ChatColor.WHITE + "[" + ChatColor.GOLD + "Helpeur" + ChatColor.WHITE + "] " ;

	public void onEnable()
	{
		PluginManager pm = getServer().getPluginManager();
		PluginDescriptionFile pdf = this.getDescription();
		pm.registerEvents(new commands(this) , this);
		pm.registerEvents(new Help(this), this);


		System.out.println("[helpeur] Version: " + pdf.getVersion() + " A ete demarrer avec succes!");



		
		//Charger config.yml
		this.loadConfig();

		//Charger initialisation
		this.loadStuff();

	}

	public void onDisable()
	{
		System.out.println("[helpeur] A ete desactiver!");
		// Writes the bundled config.yml only if the file is gone, so file edits made since the last
		// reload are kept.
		saveDefaultConfig();
	}

	private void loadConfig()
	{
		// Copying defaults and then saving writes any keys missing from config.yml, using their
		// bundled default values.
		getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	private void loadStuff()
	{
		//Defini la commande.
		this.getCommand("help").setExecutor(new Help(this));
		this.getCommand("hr").setExecutor(new commands(this));
		this.getCommand("hr").setPermissionMessage(this.prefix + ChatColor.RED + "You don't have the permissions to do that !");

	}

}
