/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27, "Chest"), PLAYER(36, "Player"), ENDER_CHEST(27, "Ender Chest"), WORKBENCH(10, "Crafting");

	private final int size;
	private final String title;

	InventoryType(int defaultSize, String defaultTitle) {
		size = defaultSize;
		title = defaultTitle;
	}

	public int getDefaultSize() {
		return size;
	}

	public String getDefaultTitle() {
		return title;
	}
}
