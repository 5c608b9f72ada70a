/*
 * Handles the hr command for players holding hr.admin. With no arguments it prints a framed list
 * of the help and reload usages. With the single argument reload it rereads the plugin
 * configuration. Console senders, and players failing the check, get an error message instead.
 */
package fr.midalin.Helpeur;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class commands implements CommandExecutor,Listener{
private Main plugin;
private String prefix;
	public commands(Main plugin){
		this.plugin=plugin;
		// Built once and reused in the frame lines and in every reply.
		prefix=ChatColor.WHITE+"["+ChatColor.GOLD+"Helpeur"+ChatColor.WHITE+"]";
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		if(sender instanceof Player){
			Player p=(Player)sender;
			// Both conditions share one else, so a player without hr.admin and a non-hr command
			// sent by a player both get the permission message.
			if(p.hasPermission("hr.admin") && cmd.getName().equalsIgnoreCase("hr")){
				if(args.length==0){
					p.sendMessage(ChatColor.WHITE+"---------------="+prefix+ChatColor.WHITE+"=---------------");
					p.sendMessage(ChatColor.GOLD+"/help"+ChatColor.WHITE+" | "+ChatColor.YELLOW+"Pour voir l'aide.");
					p.sendMessage(ChatColor.GOLD+"/help 2"+ChatColor.WHITE+" | "+ChatColor.YELLOW+"Pour voir la page 2.");
					p.sendMessage(ChatColor.GOLD+"/help 3"+ChatColor.WHITE+" | "+ChatColor.YELLOW+"Pour voir la page 3.");
					p.sendMessage(ChatColor.GOLD+"/hr reload"+ChatColor.WHITE+" | "+ChatColor.YELLOW+"Pour reload la configuration.");
					p.sendMessage(ChatColor.WHITE+"---------------="+prefix+ChatColor.WHITE+"=---------------");
					return true;
				}else if(args.length==1){
					if(args[0].equalsIgnoreCase("reload")){
						// Rereads config.yml from disk and replaces the in-memory values, so
						// unsaved changes to the config are lost.
						plugin.reloadConfig();
						p.sendMessage(prefix+ChatColor.GREEN+" Config reloaded.");
						return true;
					}
				}
			}else{
				p.sendMessage(prefix+ChatColor.RED+"Vous n'avez pas la Permissions");
			}
		}else{
			sender.sendMessage(ChatColor.WHITE+"["+ChatColor.YELLOW+"Helpeur"+ChatColor.WHITE+"]"+ChatColor.RED+"Il faut etre un joueur pour executer cette commande.");
		}
		// Returning false makes Bukkit send the command's usage text to the sender, on top of any
		// message already sent.
		return false;
	}
}
