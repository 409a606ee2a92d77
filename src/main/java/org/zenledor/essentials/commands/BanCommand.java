/*
 * One executor serves both /ban and /unban. It branches on the registered command name, not on the
 * typed label, so aliases land in the right branch. Bans go onto the server's name list and are
 * undone by pardon on the same list.
 */
package org.zenledor.essentials.commands;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ban and /unban by name on the server's name ban list, so offline names work too.
 */
public class BanCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ban")) {
			if(sender.hasPermission("essentials.ban")) {
				if(args.length >= 1) {
					// Every word after the name joins into the reason: "/ban Bob cheating a lot"
					// gives "cheating a lot". With only a name, the reason stays empty.
					String reason = "";
					for(int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					// trim removes the space left after the last word.
					reason = reason.trim();

					// A null expiry makes the ban permanent, and the sender's name is recorded as
					// its source.
					Bukkit.getBanList(BanList.Type.NAME).addBan(args[0], reason, null, sender.getName());
					// The ban is stored first. The kick happens only when a player of that name is
					// found online, so offline names are banned without a kick.
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						target.kickPlayer("§cYou were banned: §6" + reason);
					}
					sender.sendMessage("§7Player §6" + args[0] + " §7has been §6banned!");
				} else {
					sender.sendMessage("§cSyntax : /ban <player> <reason>");
				}
			}
		} else if(cmd.getName().equalsIgnoreCase("unban")) {
			if(sender.hasPermission("essentials.unban")) {
				// /unban takes exactly one name; any other count prints the syntax.
				if(args.length == 1) {
					Bukkit.getBanList(BanList.Type.NAME).pardon(args[0]);
					sender.sendMessage("§7Player §6" + args[0] + " §7has been §6unbanned!");
				} else {
					sender.sendMessage("§cSyntax : /unban <player>");
				}
			}
		}
		return false;
	}
}
