/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit;

public enum ChatColor {
	BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
