/*
 * Under essentials.tpall, moves every other online player to the sender's current place and tells
 * each of them, then confirms to the sender.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPALLCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("essentials.tpall")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					// The sender is skipped by reference, so he neither moves nor gets the
					// per-player line.
					if(all != player) {
						all.teleport(player.getLocation());
						all.sendMessage("§7You were §6teleported §7to §6" + player.getName());
					}
				}
				player.sendMessage("§7All players were §6teleported §7to you!");
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
