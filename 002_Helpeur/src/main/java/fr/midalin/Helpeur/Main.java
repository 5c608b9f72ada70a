/*
 * Entry point of the plugin. On enable it logs a load message, writes the default config.yml if
 * there is none, registers the listeners and binds each command name to an executor; on disable it
 * logs an unload message. The listeners and executors are separate instances that all read the
 * same config through this plugin.
 */
package fr.midalin.Helpeur;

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
		getServer().getPluginManager().registerEvents(this, this);
		ConsoleCommandSender Console = getServer().getConsoleSender();
		Console.sendMessage(ChatColor.AQUA + "[Helpeur] Version : " + ChatColor.GREEN + pdf.getVersion() + ChatColor.GREEN + " Load Successfully !");
		// Copies the bundled config.yml into the data folder only when no file is there yet, so an
		// edited file is left as it is.
		this.saveDefaultConfig();
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new Menu(this), this);
		pm.registerEvents(new Help(this), this);
		pm.registerEvents(new Plugin(this), this);
		pm.registerEvents(new Version(this), this);
		pm.registerEvents(new Social(this), this);
		loadStuff();
	}
	@Override
	public void onDisable() {
		PluginDescriptionFile pdf = this.getDescription();
		ConsoleCommandSender Console = getServer().getConsoleSender();
		Console.sendMessage(ChatColor.AQUA + "[Helpeur] Version : " + ChatColor.GREEN + pdf.getVersion() + ChatColor.RED + " Unload Successfully !");
		
	}

	
	
	private void loadStuff() {
		// Each name must be declared in plugin.yml, because getCommand returns null for an unknown
		// name and setExecutor would then throw.
		getCommand("hr").setExecutor(new Menu(this));
		getCommand("help").setExecutor(new Help(this));
		// Each social command gets its own Social instance, and Social picks its reply from the
		// registered command name.
		getCommand("shop").setExecutor(new Social(this));
        getCommand("teamspeak").setExecutor(new Social(this));
        getCommand("vote").setExecutor(new Social(this));
        getCommand("web").setExecutor(new Social(this));
        getCommand("discord").setExecutor(new Social(this));
        getCommand("tweeter").setExecutor(new Social(this));
        getCommand("facebook").setExecutor(new Social(this));
	}

	

}
