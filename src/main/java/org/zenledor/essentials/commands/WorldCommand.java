/*
 * Sends a player with essentials.world to the spawn point of the world named by the single
 * argument. An unknown name or a wrong argument count gets a message instead.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("essentials.world")) {
				if(args.length == 1) {
					// getWorld matches loaded worlds by name; null means none is loaded under that
					// name.
					World world = Bukkit.getWorld(args[0]);
					if(world != null) {
						// The player goes to the world's spawn point, not to where he last was in
						// it.
						player.teleport(world.getSpawnLocation());
						player.sendMessage("§7You were §6teleported §7to the world §6" + world.getName());
					} else {
						player.sendMessage("§cThis world does not exist!");
					}
				} else {
					player.sendMessage("§cSyntax : /world <name>");
				}
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
