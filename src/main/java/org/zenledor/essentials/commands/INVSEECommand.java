/*
 * Opens a named online player's inventory for a sender holding essentials.invsee who runs /invsee
 * or /inv.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.zenledor.essentials.Essentials;

public class INVSEECommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			if(cmd.getName().equalsIgnoreCase("invsee") || cmd.getName().equalsIgnoreCase("inv")) {
				Player player = (Player)sender;
				if(player.hasPermission("essentials.invsee")) {
					if(args.length == 0) {
						player.sendMessage("§cSyntax : /invsee <player>");
					} else if(args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null) {
							// Viewer and target are appended to two static lists on Essentials in
							// the same step, so each successful open adds one entry to each list.
							Essentials.invsee.add(player);
							Essentials.invseeTarget.add(target);
							player.openInventory(target.getInventory());
							// Plays the chest-open sound at the viewer's location with volume and
							// pitch 1, heard by the viewer only.
							player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
						}
					}
				}

			}
		}

		return false;
	}

}
