/*
 * Serves two commands, day and night, told apart by cmd.getName(), each gated by its own
 * permission or the shared essentials.time.* wildcard. With no arguments it sets the same time in
 * every loaded world. Day also accepts one world name and sets only that world, or replies that
 * the world does not exist. Night with arguments, console senders and denied players get no
 * message.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TimeCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("day")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (player.hasPermission("essentials.time.day") || player.hasPermission("essentials.time.*")) {
					if (args.length == 0) {
						long daytime = 48000;
						// All loaded worlds get the same value, so worlds that ran at different
						// times end up in step.
						for (World world : Bukkit.getServer().getWorlds()) {
							world.setTime(daytime);
						}
						player.sendMessage("§7You have §6set §7the §6time §7to §6Day§7!");
						return false;
					} else if (args.length == 1) {
						long daytime = 48000;
						// Bukkit.getWorld matches a loaded world by name and yields null
						// otherwise, which selects the error branch.
						World world = Bukkit.getWorld(args[0]);
						if(world!=null) {
							world.setTime(daytime);
							player.sendMessage("§7You put the §6time §7on §6DAY §7in the world§6"+args[0]);
						}
						else {
							player.sendMessage("§cThis world does not exist!");
						}

					}
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("night")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (player.hasPermission("essentials.time.night") || player.hasPermission("essentials.time.*")) {
					if (args.length == 0) {
						// Night has only this no-argument form; any argument skips to the final
						// return without a reply.
						long nighttime = 18000;
						for (World world : Bukkit.getServer().getWorlds()) {
							world.setTime(nighttime);
						}
						player.sendMessage("§7You have §6set §7the §6time §7to §6Night§7!");
						return false;
					}
				}
			}
		}

		// Every path returns false, successful ones included.
		return false;

	}
}
