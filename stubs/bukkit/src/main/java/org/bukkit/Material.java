/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit;

public enum Material {
	ANVIL, BOOK, COBBLESTONE, DIAMOND, DIAMOND_AXE, DIAMOND_BLOCK, DIAMOND_PICKAXE, DIAMOND_SPADE,
	DIAMOND_SWORD, EMERALD, EMERALD_BLOCK, ENCHANTMENT_TABLE, FURNACE, GOLD_BLOCK, GOLD_INGOT,
	IRON_BLOCK, IRON_INGOT, OBSIDIAN, REDSTONE, REDSTONE_BLOCK, SKULL_ITEM, STICK, WOOD, WORKBENCH;

	/** The material of that exact name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
