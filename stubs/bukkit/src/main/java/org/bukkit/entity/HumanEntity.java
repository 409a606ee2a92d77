/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends InventoryHolder {
	PlayerInventory getInventory();

	Inventory getEnderChest();

	InventoryView getOpenInventory();

	InventoryView openInventory(Inventory inventory);

	InventoryView openWorkbench(Location location, boolean force);

	void closeInventory();
}
