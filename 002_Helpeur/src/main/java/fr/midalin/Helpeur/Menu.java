/*
 * Handles the hr command. With no argument it prints the Helpeur list from the config. "reload"
 * re-reads the config for senders who have helpeur.reload, "info" prints a credit line, and any
 * other single argument gets cmd_unload. Its prefix is a fixed coloured tag set in the
 * constructor, not the configured prefix, so a reload does not change it.
 */
package fr.midalin.Helpeur;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Menu implements Listener,CommandExecutor {
	
	
	private Main plugin;
	private String prefix;
	
	

	
	
	public Menu(Main plugin) {
		this.plugin = plugin;
		this.prefix =  ChatColor.WHITE + "[" + ChatColor.GOLD + "Helpeur" + ChatColor.WHITE + "]";
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			//Helpeur
			
			if (cmd.getName().equalsIgnoreCase("hr")) {
				// Only %player% is filled here, so any other placeholder in the Helpeur list is
				// shown as written.
				if (args.length == 0) {
					ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Helpeur");
					for(String item : config) {
						
						item = item.replace("%player%", sender.getName());
						item = ChatColor.translateAlternateColorCodes('&', item);
							
						sender.sendMessage(item);
					
					}
				}
			}
			
			//helpeur reload
			
			if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				// Without the permission, the sender gets no_perm and the code falls through to
				// the checks below, which skip it because the argument is still reload.
				if (sender.hasPermission("helpeur.reload")) {
					// Re-reads config.yml, prefix included.
					plugin.reloadConfig();
					sender.sendMessage(this.prefix + plugin.getConfig().getString("reload_message").replace("%player%", sender.getName()).replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
					return true;
				}else {
					sender.sendMessage(this.prefix + plugin.getConfig().getString("no_perm").replace("%player%", sender.getName()).replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
				}
				
			}
			
			//help info
			
			if (args.length == 1 && args[0].equalsIgnoreCase("info")) {
				sender.sendMessage(" ");
				sender.sendMessage("        " + this.prefix + " \u00A7aPlugin by \u00A7eKestrel");
				sender.sendMessage(" ");
			}
			
			// Any single argument other than info or reload, ignoring case, gets cmd_unload; two
			// or more arguments get no reply at all.
			if (args.length == 1) {
				if (!args[0].equalsIgnoreCase("info") && !args[0].equalsIgnoreCase("reload")) {				
					sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replace("%player%", sender.getName()).replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
				}
			}
			return true;
		
		
	}
	

	
}
