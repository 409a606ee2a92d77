/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String name);

	/** A copy of the lore, or null where there is none. */
	List<String> getLore();

	void setLore(List<String> lore);

	ItemMeta clone();
}
