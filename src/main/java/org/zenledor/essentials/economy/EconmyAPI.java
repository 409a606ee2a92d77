/*
 * Keeps an integer balance per player name under data.<name> in plugins/Essentials/data.yml,
 * loaded once into a static configuration when the class initialises. Reads come from memory only.
 * Each mutator edits the in-memory tree and writes the whole file back at once.
 * createEconmyConfiguration only makes sure the file exists, and createPlayer seeds a zero
 * balance; IO failures are printed and otherwise ignored.
 */
package org.zenledor.essentials.economy;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class EconmyAPI {

	/**
	 * The path is resolved against the server's working directory.
	 */
	private static File file = new File("plugins/Essentials", "data.yml");
	/**
	 * Loaded once; if the file is absent the configuration starts empty, and later edits to the
	 * file through other loaded copies are not seen here.
	 */
	private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	private static void saveFile() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Integer getEconmy(Player player) {
		// getInt yields 0 for a missing key, so a player with no entry reads as 0.
		return cfg.getInt("data." + player.getName());

	}

	public static void addEconmy(Player player, int amount) {
		int econmy = cfg.getInt("data." + player.getName());
		// Plain int arithmetic: 10 plus 5 stores 15, and Integer.MAX_VALUE plus 1 wraps to
		// Integer.MIN_VALUE.
		econmy += amount;
		cfg.set("data." + player.getName(), econmy);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void removeEconmy(Player player, int amount) {
		int econmy = cfg.getInt("data." + player.getName());
		// Balances can go below zero: 3 minus 5 stores -2.
		econmy -= amount;
		cfg.set("data." + player.getName(), econmy);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void setEconmy(Player player, int amount) {
		cfg.set("data." + player.getName(), amount);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets the balance to 0 only where the player has no entry yet.
	 */
	public static void createPlayer(Player player) {
		if (cfg.contains("data." + player.getName())) {
			return;
		}
		cfg.set("data." + player.getName(), 0);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void createEconmyConfiguration() {
		// An existing file is left as it is; only a missing one is created empty.
		if (!(file.exists())) {
			try {
				file.createNewFile();

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
