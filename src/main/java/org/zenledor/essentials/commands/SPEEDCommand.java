/*
 * Sets a player's walk speed from a level of 1 to 8 given as /speed <level>. Each level needs
 * essentials.speed.<level> or the essentials.speed.* wildcard. Levels map to rising speeds from
 * 0.3 to 1.0, and Bukkit's default walk speed is 0.2, so even level 1 is faster than normal. A
 * wrong argument count or value gets the syntax line, console senders get a refusal, and every
 * path returns false.
 */
package org.zenledor.essentials.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SPEEDCommand implements CommandExecutor {
	
	/**
	 * Shared refusal message for any level whose permission check fails.
	 */
	public void noPerms(Player player) {
		player.sendMessage("§4You have no permissions!");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;	
		
		// Despite the indentation, this whole branch sits inside the instanceof block, which is
		// where player is declared.
		if(args.length == 1) {

			if(args[0].equalsIgnoreCase("1")) {
				if(player.hasPermission("essentials.speed.1") || player.hasPermission("essentials.speed.*")) {
				// The cast narrows the double literal because setWalkSpeed takes a float. Bukkit
				// accepts values from -1 to 1.
				player.setWalkSpeed((float) 0.3);
				player.sendMessage("§7You are §6faster now!");} else {
					noPerms(player);
				}
			}
			else if(args[0].equalsIgnoreCase("2")) {
				if(player.hasPermission("essentials.speed.2") || player.hasPermission("essentials.speed.*")) {
				player.setWalkSpeed((float) 0.5);
				player.sendMessage("§7You are §6faster now!");} else {
					noPerms(player);
				}
			}
			else if(args[0].equalsIgnoreCase("3")) {
				if(player.hasPermission("essentials.speed.3") || player.hasPermission("essentials.speed.*")) {
				player.setWalkSpeed((float) 0.6);
				player.sendMessage("§7You are §6faster now!");} else {
					noPerms(player);
				}
			}
			else if(args[0].equalsIgnoreCase("4")) {
				if(player.hasPermission("essentials.speed.4") || player.hasPermission("essentials.speed.*")) {
				player.setWalkSpeed((float) 0.7);
				player.sendMessage("§7You are §6faster now!");} else {
					noPerms(player);
				}
			}
			else if(args[0].equalsIgnoreCase("5")) {
				if(player.hasPermission("essentials.speed.5") || player.hasPermission("essentials.speed.*")) {
				player.setWalkSpeed((float) 0.8);
				player.sendMessage("§7You are §6faster now!");} else {
					noPerms(player);
				}
			}
			else if(args[0].equalsIgnoreCase("6")) {
				if(player.hasPermission("essentials.speed.6") || player.hasPermission("essentials.speed.*")) {
				player.setWalkSpeed((float) 0.9);
				player.sendMessage("§7You are §6faster now!");} else {
					noPerms(player);
				}
			}
			else if(args[0].equalsIgnoreCase("7")) {
				if(player.hasPermission("essentials.speed.7") || player.hasPermission("essentials.speed.*")) {
				// The steps shrink near the top: 7 gives 0.95 and 8 gives the maximum of 1.0.
				player.setWalkSpeed((float)0.95);
				player.sendMessage("§7You are §6faster now!");} else {
					noPerms(player);
				}
			}
			else if(args[0].equalsIgnoreCase("8")) {
				if(player.hasPermission("essentials.speed.8") || player.hasPermission("essentials.speed.*")) {
				player.setWalkSpeed((float)1.0);
				player.sendMessage("§7You are §6faster now!");} else {
					noPerms(player);
				}
			}else {
               // Any other text, such as 0 or 9, reaches this syntax line.
               player.sendMessage("§cSyntax : /speed <1-8>");
			}
		}
		else {
			player.sendMessage("§cSyntax : /speed <1-8>");
		}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}

	
}
