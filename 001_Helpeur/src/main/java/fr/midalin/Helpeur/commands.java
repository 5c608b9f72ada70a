/*
 * Handles the /hr command for players holding hr.admin. With no arguments it prints a help menu,
 * and with the single argument reload it re-reads the plugin configuration. Players without the
 * permission get a refusal, and so does any sender that is not a player.
 */
package fr.midalin.Helpeur;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class commands implements CommandExecutor, Listener{

	private Main plugin;
	private String prefix;

	public commands(Main plugin)
	{
		this.plugin = plugin;
		// The prefix has no trailing space, so each message supplies its own spacing.
		this.prefix = ChatColor.WHITE + "[" + ChatColor.GOLD + "Helpeur" + ChatColor.WHITE + "]";
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player)
		{  
			Player p = (Player) sender;

			// A player who lacks hr.admin gets the refusal message, and so does any command other
			// than hr.
			if(p.hasPermission("hr.admin") && cmd.getName().equalsIgnoreCase("hr"))
			{	
				if(args.length == 0)
				{
					//Afficher l'aide de /hr
					p.sendMessage(ChatColor.WHITE + "---------------=" + this.prefix + ChatColor.WHITE + "=---------------");
					p.sendMessage(ChatColor.GOLD + "/help " + ChatColor.WHITE + "|" + ChatColor.YELLOW + "Pour voir l'aide.");
					p.sendMessage(ChatColor.GOLD + "/help 2" + ChatColor.WHITE + "|" + ChatColor.YELLOW + "Pour voir la page 2.");
					p.sendMessage(ChatColor.GOLD + "/hr reload | " + ChatColor.WHITE + "|" + ChatColor.YELLOW + "Pour reload la configuration.");
					p.sendMessage(ChatColor.WHITE + "---------------=" + this.prefix + ChatColor.WHITE + "=---------------");
					return true;
				}
				if(args.length == 1 && args[0].equalsIgnoreCase("reload"))
				{
					//Reload le config.yml
					this.plugin.reloadConfig();
					p.sendMessage(this.prefix +ChatColor.GREEN+ " Config reloaded.");

					return true;
				}

			}
			else
			{
				p.sendMessage(this.prefix + ChatColor.RED +"Vous n'avez pas la Permissions");
			}
		}
		else
		{
			sender.sendMessage(ChatColor.WHITE +  "[" + ChatColor.YELLOW+ "Helpeur" + ChatColor.WHITE + 
			"]" + ChatColor.RED+ "Il faut etre un joueur pour executer cette commande.");
		}
		// This line is reached after a refusal, after the console message, and for unmatched
		// arguments such as "/hr foo". Returning false makes Bukkit also print the command's usage
		// text.
		return false;
	}
}
