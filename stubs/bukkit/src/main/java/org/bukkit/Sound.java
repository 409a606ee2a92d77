/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit;

public enum Sound {
	CHEST_OPEN, CHICKEN_EGG_POP
}
