/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public YamlConfigurationOptions options() {
		return options;
	}

	@Override
	public String saveToString() {
		Map<String, Object> out = new LinkedHashMap<>();
		if (options.copyDefaults()) {
			merge(out, defaults);
		}
		merge(out, values);
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumper.setAllowUnicode(true);
		return out.isEmpty() ? "" : new Yaml(dumper).dump(out);
	}

	public void loadFromString(String contents) {
		load(new Yaml().load(contents));
	}

	private void load(Object data) {
		values.clear();
		// Content whose top level is not a map leaves the configuration empty here; Bukkit throws
		// InvalidConfigurationException instead.
		if (data instanceof Map) {
			merge(values, (Map<?, ?>) data);
		}
	}

	/** An absent or unreadable file gives an empty configuration, as on a server. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try {
				config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			} catch (IOException | RuntimeException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	/**
	 * Unreadable YAML throws out of this stub, unlike Bukkit, which logs the error and returns an
	 * empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		config.load(new Yaml().load(reader));
		return config;
	}

	/** Copies from into into, section by section, with every key as text. */
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<?, ?> from) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			String key = String.valueOf(entry.getKey());
			if (entry.getValue() instanceof Map) {
				Object section = into.get(key);
				if (!(section instanceof Map)) {
					section = new LinkedHashMap<String, Object>();
					into.put(key, section);
				}
				merge((Map<String, Object>) section, (Map<?, ?>) entry.getValue());
			} else {
				into.put(key, entry.getValue());
			}
		}
	}
}
