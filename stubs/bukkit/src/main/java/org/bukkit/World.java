// Stands in for the Bukkit API: the world that a player stands in.
package org.bukkit;

public interface World {
	String getName();
}
