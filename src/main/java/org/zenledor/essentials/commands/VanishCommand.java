/*
 * Toggles the sender between hidden and shown for every online player. Players who are currently
 * vanished are kept in the shared static list.
 */
package org.zenledor.essentials.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {

	/**
	 * The vanished players; HandlePlayerJoinEvent hides them from each joining player, and
	 * SeenCommand shows the state.
	 */
	public static ArrayList<Player> vanish = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("essentials.vanish")) {
				// Membership decides the direction: a player already in the list is made visible.
				if(vanish.contains(player)) {
					vanish.remove(player);
					// The loop covers every online player, the sender included.
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(player);
					}
					player.sendMessage("§7You are §6visible §7again!");
				} else {
					vanish.add(player);
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.hidePlayer(player);
					}
					player.sendMessage("§7You are now §6vanished!");
				}
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
