/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
	int getSize();

	String getName();

	String getTitle();

	InventoryType getType();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Fills similar stacks up to 64 first, then empty slots; returns what did not fit, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Whether the stacks of that material hold at least amount items together. */
	boolean contains(Material material, int amount);

	ItemStack[] getContents();

	void clear(int index);

	void clear();
}
