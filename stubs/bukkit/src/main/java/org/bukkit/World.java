/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	Location getSpawnLocation();

	/** The time of day, 0 to 23999. */
	long getTime();

	void setTime(long time);

	Item dropItemNaturally(Location location, ItemStack item);
}
