package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sends the text to every player and the console; the console may use it too.
 */
public class BroadcastCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("essentials.broadcast")) {
			if(args.length >= 1) {
				String message = "";
				for(int i = 0; i < args.length; i++) {
					message += args[i] + " ";
				}
				Bukkit.broadcastMessage("§8[§cBroadcast§8] §6" + message.trim());
			} else {
				sender.sendMessage("§cSyntax : /broadcast <message>");
			}
		}
		return false;
	}
}
