/*
 * Watches the commands that players who are not operators type. When hide_plugins is true in the
 * config, it cancels the commands that would list or describe the server's plugins and sends the
 * configured Plugins lines instead. Four groups of command words are matched, in plain and
 * bukkit:-prefixed forms, and every group sends the same list with the same placeholders filled.
 * Operators, and every command not in the four groups, pass through unchanged.
 */
package fr.midalin.Helpeur;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Registered only as an event listener in Main; it handles no command itself.
 */
public class Plugin implements Listener{
	
	
	private Main plugin;
	
	
	public Plugin(Main plugin) {
		this.plugin = plugin;
		
	}
	
	/**
	 * Bukkit calls HIGHEST handlers after all lower priorities except MONITOR, so this handler
	 * runs after Version's HIGH handler for the same command.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)

	public void onCommand(PlayerCommandPreprocessEvent e) {
		
		Player p = e.getPlayer();
		// The command's own word, without its arguments.
		String msg = e.getMessage().split(" ")[0];
		
		// Operators skip the whole check, so they still see the server's real output.
		if (p.isOp() == false) {
		// The flag is read on each event, so a config reload turns hiding on or off at once.
		if(plugin.getConfig().getBoolean("hide_plugins") == true) {
			// The lowercased command word must match, so "/PL" and "/plugins" are caught, with or
			// without arguments, and "/playtime" is not.
			if (msg.toLowerCase().equals("/plugins") || msg.toLowerCase().equals("/pl" )) {
				
				// Cancelling stops the server from running the command, and the replacement lines
				// go only to the player who typed it.
				e.setCancelled(true);
				// All four placeholders are filled, because the sender of this event is always a
				// player.
				ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Plugins");
				for(String item : config) {
					
					item = item.replace("%player%", p.getName());
					item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
					item = item.replaceAll("%uuid%", p.getUniqueId().toString());
					item = item.replaceAll("%world%", p.getWorld().getName());
					
					item = ChatColor.translateAlternateColorCodes('&', item);
							
					
				
					p.sendMessage(item);
					
							
				}
				// Ends the handler once a matched command has been answered.
				return;
					
			}else if (msg.toLowerCase().equals("/bukkit:plugins") || msg.toLowerCase().equals("/bukkit:pl" )) {
							
				e.setCancelled(true);
				ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Plugins");
				for(String item : config) {
					
					item = item.replace("%player%", p.getName());
					item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
					item = item.replaceAll("%uuid%", p.getUniqueId().toString());
					item = item.replaceAll("%world%", p.getWorld().getName());
					
					item = ChatColor.translateAlternateColorCodes('&', item);
							
					
				
					p.sendMessage(item);
					
							
				}
				return;
							
							
			}else if (msg.toLowerCase().equals("/bukkit:?") || msg.toLowerCase().equals("/?" ) || msg.toLowerCase().equals("/icanhasbukkit")) {
								
				e.setCancelled(true);
				ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Plugins");
				for(String item : config) {
					
					item = item.replace("%player%", p.getName());
					item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
					item = item.replaceAll("%uuid%", p.getUniqueId().toString());
					item = item.replaceAll("%world%", p.getWorld().getName());
					
					item = ChatColor.translateAlternateColorCodes('&', item);
							
					
				
					p.sendMessage(item);
					
							
				}
				return;
								
								

						
							
			}else if ( msg.toLowerCase().equals("/bukkit:about") || msg.toLowerCase().equals("/about")) {
							
				e.setCancelled(true);
				ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Plugins");
				for(String item : config) {
					
					item = item.replace("%player%", p.getName());
					item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
					item = item.replaceAll("%uuid%", p.getUniqueId().toString());
					item = item.replaceAll("%world%", p.getWorld().getName());
							
					item = ChatColor.translateAlternateColorCodes('&', item);
							
					
				
					p.sendMessage(item);
					
							
				}
				return;
							
							
			}
				
				
		}
		
			
			
			
		
		}
	}

}
