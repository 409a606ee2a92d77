/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	private boolean copyDefaults;

	/** With copyDefaults on, saving writes the defaults of paths that hold no value. */
	public YamlConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
