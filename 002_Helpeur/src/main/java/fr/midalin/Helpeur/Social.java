/*
 * Answers the social link commands teamspeak, shop, web, vote, facebook, tweeter and discord, each
 * with its own config list and allow flag. The block is chosen by the command's registered name,
 * so an alias lands in the same block. With the flag on and no arguments, the list lines are sent
 * with their placeholders filled; with the flag on and any argument, nothing is sent; with the
 * flag off, the prefix plus cmd_unload is sent. The prefix is rebuilt from the config on every
 * call.
 */
package fr.midalin.Helpeur;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Social implements CommandExecutor, Listener  {
	
	private Main plugin;
	/**
	 * Set at the start of each call and used only in the reply to a disabled command.
	 */
	private String prefix;

	
	public Social(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The same & to § conversion as Help, so "&6Shop" becomes "§6Shop". It is read on each
		// command, so a config reload changes it.
		this.prefix = this.plugin.getConfig().getString("prefix").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1");
		//ts
		

		if (cmd.getName().equalsIgnoreCase("teamspeak")) {
			
			// The allow flag is checked before the arguments, so a disabled command answers with
			// cmd_unload whatever was typed, while an enabled command given arguments sends
			// nothing.
			if (plugin.getConfig().getBoolean("allow_teamspeak")) {
				
				if (args.length == 0) {
					    // A missing Teamspeak key gives an empty list, and then nothing is sent.
					    List<String> config = this.plugin.getConfig().getStringList("Teamspeak");
					    for(String item : config) {
					     
					     // %player% is filled for console senders too; the other three
					     // placeholders are filled only for players and otherwise stay as literal
					     // text.
					     item = item.replace("%player%", sender.getName());
					        
					     if (sender instanceof Player) {
					      
					      Player p = (Player) sender;
					      
					      item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
					      item = item.replaceAll("%uuid%", p.getUniqueId().toString());
					      item = item.replaceAll("%world%", p.getWorld().getName());
					      
					     
					     }
					     
					     // Colours are translated after the placeholders are filled, so & codes
					     // inside filled-in values are converted too.
					     item = ChatColor.translateAlternateColorCodes('&', item);
					     sender.sendMessage(item);
					    }
					   }
			}else {
				// cmd_unload gets the same &-to-§ conversion as the prefix.
				sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
			}

				
			}
		
		//shop
		
		if (cmd.getName().equalsIgnoreCase("shop")) {
			
			// Shop takes the same steps as teamspeak: the allow flag, then the no-argument check,
			// then the Shop list.
			if (plugin.getConfig().getBoolean("allow_shop")) {
				
				if (args.length == 0) {
			        // With allow_shop true, "/shop" sends each Shop line and "/shop now" sends
			        // nothing.
			        List<String> config = this.plugin.getConfig().getStringList("Shop");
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
			       }
			}else {
				sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
			}
				
				
			}
		
		//web
		
if (cmd.getName().equalsIgnoreCase("web")) {
			
			// Web takes the same steps, using allow_web and the Web list.
			if (plugin.getConfig().getBoolean("allow_web")) {
				
				if (args.length == 0) {
			        List<String> config = this.plugin.getConfig().getStringList("Web");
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
			       }
			}else {
				sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
			}
				
				
			}
		
			//vote
		
		if (cmd.getName().equalsIgnoreCase("vote")) {
		
		// Vote takes the same steps, using allow_vote and the Vote list.
		if (plugin.getConfig().getBoolean("allow_vote")) {
			
			if (args.length == 0) {
		        List<String> config = this.plugin.getConfig().getStringList("Vote");
		        for(String item : config) {
		         
		         item = item.replace("%player%", sender.getName());
		            
		         if (sender instanceof Player) {
		          
		          Player p = (Player) sender;
		          
		          // %level% becomes the player's experience level, so a player at level 30 sees
		          // "30".
		          item = item.replaceAll("%level%", Integer.toString(p.getLevel()));
		          item = item.replaceAll("%uuid%", p.getUniqueId().toString());
		          item = item.replaceAll("%world%", p.getWorld().getName());
		          
		         
		         }
		         
		         item = ChatColor.translateAlternateColorCodes('&', item);
		         sender.sendMessage(item);
		        }
		       }
		}else {
		sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
		}
		
		
		}
		
		
		  // The blocks are separate ifs rather than else-ifs, but a command name matches at most
		  // one of them, so at most one block runs on each call.
		  if (cmd.getName().equalsIgnoreCase("facebook")) {
		     
		   // Facebook takes the same steps, using allow_facebook and the Facebook list.
		   if (plugin.getConfig().getBoolean("allow_facebook")) {
		    
		    if (args.length == 0) {
		           List<String> config = this.plugin.getConfig().getStringList("Facebook");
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
		          }
		   }else {
		    sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
		   }
		       
		   
		   }

		   
		   
		//tweeter
		
		if (cmd.getName().equalsIgnoreCase("tweeter")) {
		
			 // Matched by the name tweeter, the same spelling that Main binds and that the
			 // allow_tweeter flag and the Tweeter key use.
			 if (plugin.getConfig().getBoolean("allow_tweeter")) {
					
					if (args.length == 0) {
				           List<String> config = this.plugin.getConfig().getStringList("Tweeter");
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
				       }
				}else {
				sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
				}
				
				
			    
		}
		
		 
		if (cmd.getName().equalsIgnoreCase("discord")) {
			
			 // Discord takes the same steps, using allow_discord and the Discord list.
			 if (plugin.getConfig().getBoolean("allow_discord")) {
					
					if (args.length == 0) {
				           List<String> config = this.plugin.getConfig().getStringList("Discord");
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
				          // Discord is the last block, so returning here gives the same result as
				          // falling through to the final return.
				          return true;
				       }
				}else {
				sender.sendMessage(this.prefix + plugin.getConfig().getString("cmd_unload").replaceAll("(?i)&([0-9a-fk-or])", "\u00A7$1"));
				}
				
		}
		
		
		// Every path returns true, including the ones that sent nothing, which keeps Bukkit from
		// sending the command's usage text.
		return true;
		     
		}

														
	
}
