/*
 * Shows the sender's own ping, or an online player's. The two cases are guarded by essentials.ping
 * and essentials.ping.others, and two or more names get the syntax line. getPing reads the value
 * by reflection on each call.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(args.length == 0) {
				if(player.hasPermission("essentials.ping")) {
					player.sendMessage("§7Your ping: §6" + getPing(player) + "ms");
				}
			} else if(args.length == 1) {
				if(player.hasPermission("essentials.ping.others")) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						player.sendMessage("§7Ping of §6" + target.getName() + "§7: §6" + getPing(target) + "ms");
					} else {
						player.sendMessage("§cThe player is not online!");
					}
				}
			} else {
				player.sendMessage("§cSyntax : /ping <player>");
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}

	/**
	 * The 1.8 Player has no getter for the ping, so it is read from the server's own player object
	 * (getHandle(), field ping).
	 */
	private int getPing(Player player) {
		try {
			// getHandle is looked up on the runtime class of the player, since the Player
			// interface does not declare it.
			Object handle = player.getClass().getMethod("getHandle").invoke(player);
			// getField finds public fields only, declared or inherited, and getInt reads the value
			// as an int.
			return handle.getClass().getField("ping").getInt(handle);
		} catch (ReflectiveOperationException e) {
			// Any reflection failure becomes an unchecked exception that leaves onCommand.
			throw new IllegalStateException("The ping of " + player.getName() + " cannot be read", e);
		}
	}
}
