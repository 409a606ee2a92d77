/*
 * Opens a crafting window for a player holding essentials.workbench. No arguments are read, and a
 * non-player sender gets a refusal.
 */
package org.zenledor.essentials.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WORKBENCHCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// Without the permission, nothing happens and nothing is sent back.
			if(player.hasPermission("essentials.workbench")) {
				// force: the window opens without a crafting table block.
				player.openWorkbench(null, true);
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
