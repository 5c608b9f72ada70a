/*
 * Handles the hr command. With no argument it sends the "Helpeur" config list with %player% and &
 * codes filled in. The argument "reload" rereads config.yml for senders holding helpeur.reload,
 * and "info" prints a fixed framed author line. Any other single argument sends "cmd_unload" and
 * returns false.
 */
package fr.midalin.helpeur;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Menu implements Listener, CommandExecutor {
	
	private Main plugin;
	private String prefix;
	public Menu(Main plugin) {
		this.plugin = plugin;
		
		
		prefix = ChatColor.WHITE + "[" + ChatColor.GOLD + "Helpeur" + ChatColor.WHITE + "]";
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("hr")){
			if(args.length == 0) {
				ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Helpeur");
				for(String item : config) {
						item = item.replace("%player%", sender.getName());
						item = ChatColor.translateAlternateColorCodes('&', item);
						sender.sendMessage(item);
					}
			
		}
		}
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("reload")) {
					// A sender with the permission leaves through the early return and never sees
					// "no_perm". A sender without it skips this block and gets the "no_perm"
					// message below.
					if(sender.hasPermission("helpeur.reload")){
						// Replaces the config that every getConfig() call in Help, Menu and Plugin
						// reads, so changed lists show on their next use.
						plugin.reloadConfig();
						sender.sendMessage(prefix + 
						(plugin.getConfig().getString("reload_message")
						.replace("%player%", sender.getName())
						.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1")
						)
					);
						
						return true;
						}
				sender.sendMessage(prefix + 
						(plugin.getConfig().getString("no_perm")
				.replace("%player%", sender.getName())
				.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1")
				)
		);
					
					
				}
			}
			
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("info")) {
					sender.sendMessage("\u00a7a#===================================#");
					sender.sendMessage(prefix + " \u00a7aPlugin by \u00a7eCorvin");
					sender.sendMessage("\u00a7a#===================================#");
					
					
				}
			}
		if(args.length == 1) {
			// Reload and info were handled above. Returning false here makes Bukkit also send the
			// command's usage text.
			if((!args[0].equalsIgnoreCase("info")) && (!args[0].equalsIgnoreCase("reload"))) {	
			sender.sendMessage(prefix + 
					(plugin.getConfig().getString("cmd_unload")
			.replace("%player%", sender.getName())
			.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1")
			)
	);
			return false;
	}			
		}
		
		
		return true;
	}

}
