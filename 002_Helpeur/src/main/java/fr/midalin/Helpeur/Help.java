/*
 * Answers the help command with pages of lines taken from the plugin config. With no argument it
 * shows the Help list, and an argument of 2 to 5 shows Help2 to Help5; each page has its own allow
 * flag. A page that is switched off, any other single argument, or more than one argument gets the
 * prefix plus the cmd_unload message. Each line has its placeholders filled from the sender and
 * its & colour codes converted before it is sent.
 */
package fr.midalin.Helpeur;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * The only state is the plugin handle and a prefix that is rebuilt on every command.
 */
public class Help implements Listener,CommandExecutor {
	
	private Main plugin;
	/**
	 * Colour-converted prefix, set at the start of each onCommand call and used only in the
	 * cmd_unload replies.
	 */
	private String prefix;

	
	public Help(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Turns & colour codes into section-sign codes, ignoring case, so "&aHi &LX" becomes "§aHi
		// §LX". It is read on each command, so a config reload changes it.
		this.prefix = this.plugin.getConfig().getString("prefix").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1");
		//help
		
		if (cmd.getName().equalsIgnoreCase("help")) {
			
			// A disabled page still answers with cmd_unload instead of staying silent.
			if (args.length == 0) {
				if (plugin.getConfig().getBoolean("allow_help")) {
					// getStringList returns an empty list when the key is missing, and the loop
					// then sends nothing.
					ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Help");
					for(String item : config) {
						
						// %player% is filled for any sender, so the console gets its own sender
						// name.
						item = item.replace("%player%", sender.getName());
						
						// Level, UUID and world exist only for players, so from the console those
						// three placeholders stay as literal text.
						if (sender instanceof Player) {
							
							Player p = (Player) sender;
							
							item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
							item = item.replaceAll("%uuid%", p.getUniqueId().toString());
							item = item.replaceAll("%world%", p.getWorld().getName());
							
						
						}
						
						// Colours are converted after the placeholders are filled, so & codes
						// inside a filled-in value, such as a world named "&cNether", are
						// converted too.
						item = ChatColor.translateAlternateColorCodes('&', item);
						sender.sendMessage(item);
					}
				}else {
					// cmd_unload gets the same &-to-§ conversion as the prefix before the two are
					// joined.
					sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
				}
			}
			
			// Pages 2 to 5 repeat the page-one steps, each with its own list key and allow flag.
			if (args.length == 1) {
				
				if (args[0].equalsIgnoreCase("2")) {
					if (plugin.getConfig().getBoolean("allow_help_2")) {
						ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Help2");
						for(String item : config) {
							
							item = item.replace("%player%", sender.getName());
							
							if (sender instanceof Player) {
								
								Player p = (Player) sender;
								
								item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
								item = item.replaceAll("%uuid%", p.getUniqueId().toString());
								item = item.replaceAll("%world%", p.getWorld().getName());
								
							
							}
							
							item = ChatColor.translateAlternateColorCodes('&', item);
							sender.sendMessage(item);
						}
					}else {
						sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
					}
				}
				
				if (args[0].equalsIgnoreCase("3")) {
					if (plugin.getConfig().getBoolean("allow_help_3")) {
						ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Help3");
						for(String item : config) {
							
							item = item.replace("%player%", sender.getName());
							
							if (sender instanceof Player) {
								
								Player p = (Player) sender;
								
								item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
								item = item.replaceAll("%uuid%", p.getUniqueId().toString());
								item = item.replaceAll("%world%", p.getWorld().getName());
								
							
							}
							
							item = ChatColor.translateAlternateColorCodes('&', item);
							sender.sendMessage(item);
						}
					}else {
						sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
					}
					
				}
				
				if (args[0].equalsIgnoreCase("4")) {
					if (plugin.getConfig().getBoolean("allow_help_4")) {
						ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Help4");
						for(String item : config) {
							
							item = item.replace("%player%", sender.getName());
							
							if (sender instanceof Player) {
								
								Player p = (Player) sender;
								
								item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
								item = item.replaceAll("%uuid%", p.getUniqueId().toString());
								item = item.replaceAll("%world%", p.getWorld().getName());
								
							
							}
							
							item = ChatColor.translateAlternateColorCodes('&', item);
							sender.sendMessage(item);
						}
					}else {
						sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
					}
				}
				
				// A value such as "6" matches none of these blocks and is answered by the check
				// below.
				if (args[0].equalsIgnoreCase("5")) {
					if (plugin.getConfig().getBoolean("allow_help_5")) {
						ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Help5");
						for(String item : config) {
							
							item = item.replace("%player%", sender.getName());
							
							if (sender instanceof Player) {
								
								Player p = (Player) sender;
								
								item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
								item = item.replaceAll("%uuid%", p.getUniqueId().toString());
								item = item.replaceAll("%world%", p.getWorld().getName());
								
							
							}
							
							item = ChatColor.translateAlternateColorCodes('&', item);
							sender.sendMessage(item);
						}
					}else {
						sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
					}
				}
			}
			
			// Catches a single argument that is not 2 to 5, such as "/help 1" or "/help abc", so
			// page one is reached only with no argument.
			if (args.length == 1) {
				if (!(args[0].equalsIgnoreCase("2")) && !(args[0].equalsIgnoreCase("3")) && !(args[0].equalsIgnoreCase("4")) && !(args[0].equalsIgnoreCase("5"))) {
					sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
				}
			}
			
			// Two or more arguments, such as "/help 2 x", skip every page and get only cmd_unload.
			if (args.length > 1) {
				sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
			}
		}
		// Every path above has answered, so returning true keeps Bukkit from also sending the
		// usage text.
		return true;
	}

														
	
}
