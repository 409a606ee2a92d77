package org.zenledor.essentials.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /suicide: health 0, so the server lets the sender die and the death handler runs.
 */
public class SuzidCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("essentials.suicide")) {
				player.setHealth(0);
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
