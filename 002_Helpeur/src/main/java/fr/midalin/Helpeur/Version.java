/*
 * Hides the server version from players who are not operators. When hide_version is true, the ver
 * and version commands, in plain or bukkit:-prefixed form, are cancelled and the configured
 * Version lines are sent instead. Operators, and every other command, pass through unchanged.
 */
package fr.midalin.Helpeur;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Version implements Listener {

	
	private Main plugin;
	
	public Version(Main plugin) {
		this.plugin = plugin;
	}
	
	
	
	/**
	 * Bukkit runs HIGH handlers before HIGHEST ones, so this handler acts before Plugin's handler,
	 * which matches different command words.
	 */
	@EventHandler(priority = EventPriority.HIGH)

	public void onCommand(PlayerCommandPreprocessEvent e) {
		
		Player p = e.getPlayer();
		// The command's own word, without its arguments.
		String msg = e.getMessage().split(" ")[0];
		
		

		// Operators still get the server's real version output.
		if (p.isOp() == false) {
			if(plugin.getConfig().getBoolean("hide_version") == true) {
				// The lowercased command word must match, so "/VER" and "/version" are cancelled,
				// arguments included, and "/verify" is not.
				if (msg.toLowerCase().equals("/ver") || msg.toLowerCase().equals("/version" )) {
					
					e.setCancelled(true);
					// The Version list is read on every match, so edits to it apply after a config
					// reload.
					ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Version");
					for(String item : config) {
						
						// All four placeholders are filled, because the sender of this event is
						// always a player.
						item = item.replaceAll("%player%", p.getName());
						item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
						item = item.replaceAll("%uuid%", p.getUniqueId().toString());
						item = item.replaceAll("%world%", p.getWorld().getName());
						
						
						item = ChatColor.translateAlternateColorCodes('&', item);
								
						
					
						p.sendMessage(item);
						
								
					}
					// Ends the handler once the replacement lines are sent.
					return;
						
				}else if (msg.toLowerCase().equals("/bukkit:ver") || msg.toLowerCase().equals("/bukkit:version" )) {
								
					e.setCancelled(true);
					ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Version");
					for(String item : config) {
						
						item = item.replaceAll("%player%", p.getName());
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
