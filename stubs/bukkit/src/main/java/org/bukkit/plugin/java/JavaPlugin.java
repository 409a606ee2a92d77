/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** Takes its name from the plugin.yml beside its class; its data folder is plugins/<name>. */
public abstract class JavaPlugin implements Plugin {
	private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
	private final String name;
	private final File dataFolder;
	private FileConfiguration newConfig;

	/**
	 * The name comes straight from plugin.yml on the class path. Bukkit's constructor instead
	 * takes its description from the plugin class loader, and throws when any other loader built
	 * the class.
	 */
	public JavaPlugin() {
		name = YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("plugin.yml"), StandardCharsets.UTF_8)).getString("name");
		dataFolder = new File("plugins", name);
		PLUGINS.put(getClass(), this);
	}

	@Override
	public String getName() {
		return name;
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	/** plugins/<name>/config.yml, with the bundled config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (newConfig == null) {
			reloadConfig();
		}
		return newConfig;
	}

	public void reloadConfig() {
		// Each top-level key of the bundled file becomes a default one by one, where Bukkit sets
		// the whole bundled file as the defaults.
		newConfig = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream bundled = getResource("config.yml");
		if (bundled != null) {
			YamlConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(bundled, StandardCharsets.UTF_8));
			for (String key : defaults.getKeys(false)) {
				newConfig.addDefault(key, defaults.get(key));
			}
		}
	}

	/** Copies the bundled config.yml, only where none exists yet. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getResource("config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// A class that was never constructed gives null here. Bukkit's getPlugin throws instead,
		// for a class not loaded as a plugin or a plugin not yet built.
		return clazz.cast(PLUGINS.get(clazz));
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
