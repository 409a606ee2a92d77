/*
 * Opens an ender chest as a window for the sender: his own with no argument under
 * essentials.enderchest, or an online player's with one name under essentials.enderchest.others.
 * The chest-opening sound plays at the sender's place.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ENDERCHESTCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(args.length == 0) {
				if(player.hasPermission("essentials.enderchest")) {
					player.openInventory(player.getEnderChest());
					// Volume 1 and pitch 1 play the sound at its normal level, and only the sender
					// hears it.
					player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
				}
			} else if(args.length == 1) {
				if(player.hasPermission("essentials.enderchest.others")) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						// The target's own ender chest is opened for the sender, and the target is
						// not told.
						player.openInventory(target.getEnderChest());
						player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
					} else {
						player.sendMessage("§cThe player is not online!");
					}
				}
			} else {
				player.sendMessage("§cSyntax : /enderchest <player>");
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
