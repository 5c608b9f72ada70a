/*
 * Answers the help command by sending lines from the plugin's config. With no argument it shows
 * the "Help" list, and with the argument "2" or "3" it shows "Help2" or "Help3", each only when
 * its allow flag is true. Before a line is sent, %player% becomes the sender's name and & color
 * codes become section-sign codes. A disabled page or any other single argument gets the prefixed
 * "cmd_unload" text instead, and two or more arguments send nothing.
 */
package fr.midalin.helpeur;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Help implements Listener, CommandExecutor {
	
	private Main plugin;
	private String prefix;

	public Help(Main plugin) {
		this.plugin = plugin;
		
		// Built once per instance and put in front of each single-string config message, but not
		// in front of the list lines.
		prefix = ChatColor.WHITE + "[" + ChatColor.GOLD + "Helpeur" + ChatColor.WHITE + "]";
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("help")) {
			if(args.length == 0) {
				if(plugin.getConfig().getBoolean("allow_help")) {
					// A missing "Help" key yields an empty list, so nothing is sent.
					ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Help");
					for(String item : config) {
						// Example: for sender "Alex", "&eHi %player%" becomes "&eHi Alex", and the
						// next line turns it into "§eHi Alex".
						item = item.replace("%player%", sender.getName());
						item = ChatColor.translateAlternateColorCodes('&', item);
						sender.sendMessage(item);
						}
				}else {
					// The regex does the same color translation by hand, keeping the captured
					// character, so "&a" becomes "§a" and "&A" becomes "§A".
					sender.sendMessage(prefix +
							(plugin.getConfig().getString("cmd_unload")
									.replace("%player%", sender.getName())
									.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1")
									)
							);
				}
				
			}
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("2")) {
					if(plugin.getConfig().getBoolean("allow_help_2")) {
						ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Help2");
						for(String item : config) {
							item = item.replace("%player%", sender.getName());
							item = ChatColor.translateAlternateColorCodes('&', item);
							sender.sendMessage(item);
							}
					}else {
						sender.sendMessage(prefix + 
								(plugin.getConfig().getString("cmd_unload")
						.replace("%player%", sender.getName())
						.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1")
						)
				);
					}
				}
				
				if(args[0].equalsIgnoreCase("3")) {
					if(plugin.getConfig().getBoolean("allow_help_3")) {
						ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Help3");
						for(String item : config) {
							item = item.replace("%player%", sender.getName());
							item = ChatColor.translateAlternateColorCodes('&', item);
							sender.sendMessage(item);
							}
					}else {
						sender.sendMessage(prefix + 
								(plugin.getConfig().getString("cmd_unload")
						.replace("%player%", sender.getName())
						.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1")
						)
				);
					}
				}
			}
			if(args.length == 1) {
				// An unknown page such as "4" gets the same answer as a disabled one.
				if((!args[0].equalsIgnoreCase("2")) && (!args[0].equalsIgnoreCase("3"))) {
					sender.sendMessage(prefix + 
							(plugin.getConfig().getString("cmd_unload")
					.replace("%player%", sender.getName())
					.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1")
					)
			);
				}
				
			}
		
		}
		
		
		// Every path returns true, so Bukkit does not also send the usage text after the answer.
		return true;
	}
}
