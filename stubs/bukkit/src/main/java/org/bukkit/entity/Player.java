// Stands in for the Bukkit API: a player, as the plug-ins read one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	boolean isOp();

	int getLevel();

	UUID getUniqueId();

	World getWorld();
}
