/*
 * Wraps a single ItemStack with amount 1 of the given material. setName and addLoreLine each fetch
 * the meta, change it and write it back. toItemStack returns that same stack, so builder calls
 * made afterwards still change it.
 */
package org.zenledor.essentials.others.methods;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds one item stack step by step; each step returns the builder.
 */
public class ItemBuilder {

	private ItemStack item;

	public ItemBuilder(Material material) {
		this.item = new ItemStack(material);
	}

	public ItemBuilder setName(String name) {
		// The meta is a copy, so the change is lost without setItemMeta.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addLoreLine(String line) {
		ItemMeta meta = item.getItemMeta();
		// getLore is null on an item without lore, so the first line starts a new list.
		List<String> lore = meta.getLore() == null ? new ArrayList<String>() : meta.getLore();
		lore.add(line);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return this;
	}

	public ItemStack toItemStack() {
		return item;
	}
}
