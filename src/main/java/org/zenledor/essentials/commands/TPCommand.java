/*
 * One executor serves four commands, branching on the lower-cased command name, which also forms
 * the permission node for tp and tpo. Essentials.teleport is the state shared between /tpa and
 * /tpaccept. /tpa adds the requester once, and /tpaccept removes him before moving him. A request
 * records only who asked, not whom, so any player with essentials.tpaccept can accept a pending
 * requester by naming him.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.zenledor.essentials.Essentials;

/**
 * Handles /tp and /tpo (the same under essentials.tpo), /tpa, which puts the sender into
 * Essentials.teleport, and /tpaccept, which brings such a requester to the sender.
 */
public class TPCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			String name = cmd.getName().toLowerCase();

			if(name.equals("tp") || name.equals("tpo")) {
				if(player.hasPermission("essentials." + name)) {
					// One name moves the sender to that player; two names move the first player to
					// the second.
					if(args.length == 1 || args.length == 2) {
						Player target = Bukkit.getPlayer(args[0]);
						// The destination is looked up only when there are two arguments.
						Player destination = args.length == 2 ? Bukkit.getPlayer(args[1]) : null;
						// If either player is offline, the same message is sent, without saying
						// which one.
						if(target == null || (args.length == 2 && destination == null)) {
							player.sendMessage("§cThe player is not online!");
						} else if(args.length == 1) {
							player.teleport(target.getLocation());
							player.sendMessage("§7You were §6teleported §7to §6" + target.getName());
						} else {
							target.teleport(destination.getLocation());
							player.sendMessage("§6" + target.getName() + " §7was §6teleported §7to §6" + destination.getName());
						}
					} else {
						player.sendMessage("§cSyntax : /" + name + " <player> <target>");
					}
				}
			} else if(name.equals("tpa")) {
				if(player.hasPermission("essentials.tpa")) {
					if(args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null) {
							// The guard keeps one entry per requester, however often he repeats
							// /tpa.
							if(!Essentials.teleport.contains(player)) {
								Essentials.teleport.add(player);
							}
							// The target is told the exact command that accepts the request.
							target.sendMessage("§6" + player.getName() + " §7wants to teleport to you. Accept with §6/tpaccept " + player.getName());
							player.sendMessage("§7Your request was §6sent §7to §6" + target.getName());
						} else {
							player.sendMessage("§cThe player is not online!");
						}
					} else {
						player.sendMessage("§cSyntax : /tpa <player>");
					}
				}
			} else if(name.equals("tpaccept")) {
				if(player.hasPermission("essentials.tpaccept")) {
					if(args.length == 1) {
						Player requester = Bukkit.getPlayer(args[0]);
						// The name must be online and must be in the pending list: after Bob's
						// /tpa, "/tpaccept Bob" brings Bob here.
						if(requester != null && Essentials.teleport.contains(requester)) {
							// The entry is removed before the teleport, so one request can be
							// accepted only once.
							Essentials.teleport.remove(requester);
							requester.teleport(player.getLocation());
							requester.sendMessage("§6" + player.getName() + " §7has §6accepted §7your request!");
							player.sendMessage("§7You have §6accepted §7the request of §6" + requester.getName());
						} else {
							player.sendMessage("§cThere is no teleport request from this player!");
						}
					} else {
						player.sendMessage("§cSyntax : /tpaccept <player>");
					}
				}
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
