/*
 * When "hide_plugins" is true, hides the server's plugin list from players who are not operators.
 * A command whose first word is /plugins, /pl, /? or one of their bukkit: forms is cancelled
 * before the server runs it. The "Plugins" config lines are sent to the player instead.
 */
package fr.midalin.helpeur;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Plugin implements Listener {
	private Main plugin;

	public Plugin(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * HIGHEST priority runs this handler after most other listeners have seen the same command.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCommand(final PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// The command's own word, lowercased, as the server reads the command's name.
		String msg = e.getMessage().split(" ")[0].toLowerCase();

		if(!p.isOp()) {
			
			if(plugin.getConfig().getBoolean("hide_plugins")) {
				if(msg.equals("/plugins") || msg.equals("/pl") || msg.equals("/bukkit:plugins") || msg.equals("/bukkit:pl") || msg.equals("/bukkit:?") || msg.equals("/?")) {
					e.setCancelled(true);
					ArrayList<String> config = (ArrayList<String>) plugin.getConfig().getStringList("Plugins");
					for(String item : config) {
							item = item.replace("%player%", p.getName());
							item = ChatColor.translateAlternateColorCodes('&', item);
							p.sendMessage(item);
							
						}

				}

			}
		}

	}
}
