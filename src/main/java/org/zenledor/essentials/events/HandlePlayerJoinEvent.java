/*
 * On each join, hides every vanished player from the newcomer and makes sure the newcomer has an
 * economy entry. When the config flag NoBots is true, it also counts online players per host
 * address. If the joining address has two or more players online, everyone on it is kicked. The
 * count map is rebuilt from scratch on every join, so it reflects only the moment of the last
 * join.
 */
package org.zenledor.essentials.events;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.zenledor.essentials.Essentials;
import org.zenledor.essentials.commands.VanishCommand;
import org.zenledor.essentials.economy.EconmyAPI;

public class HandlePlayerJoinEvent implements Listener {
	/**
	 * Online players per host address, counted afresh at each join.
	 */
	public HashMap<String, Integer> query = new HashMap<String, Integer>();
	// data//
	private File file = new File("plugins/Essentials", "data.yml");
	private YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Vanish//
		for (Player vanish : VanishCommand.vanish) {
			// Only the newcomer's view changes; players already online are not touched here.
			event.getPlayer().hidePlayer(vanish);
		}
		// Create Player//
		EconmyAPI.createPlayer(player);
		// No Bots//
		boolean noBots = Essentials.getPlugin(Essentials.class).getConfig().getBoolean("NoBots");
		// getBoolean yields false for a missing key, so the address check runs only when NoBots is
		// set to true.
		if (!noBots) {
		} else {
			// Each online player adds 1 for his address, the joining player included.
			query.clear();
			for (Player all : Bukkit.getOnlinePlayers()) {
				// A missing address starts at 0 so the next line can add 1; two players on one
				// address leave it at 2.
				if (query.get(all.getAddress().getAddress().getHostAddress()) == null)
					query.put(all.getAddress().getAddress().getHostAddress(), 0);
				Integer i = query.get(all.getAddress().getAddress().getHostAddress()) + 1;
				query.put(all.getAddress().getAddress().getHostAddress(), i);
			}
			for (Player all : Bukkit.getOnlinePlayers()) {
				// From 2 upwards the players on the joining address are kicked.
				if (query.get(all.getAddress().getAddress().getHostAddress()) >= 2) {
					// Only addresses equal to the joiner's are kicked, the joiner included. With
					// the joiner and one earlier player on the same address, both are kicked,
					// while other addresses with several players stay online.
					if (all.getAddress().getAddress().getHostAddress()
							.equalsIgnoreCase(player.getAddress().getAddress().getHostAddress())) {
						all.kickPlayer("§cBotting -> " + all.getName());
					}
				}
			}
		}
	}
}
