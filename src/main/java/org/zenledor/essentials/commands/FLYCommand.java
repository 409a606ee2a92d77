/*
 * Toggles flight for the sender, or with one name for another online player, using fly.
 */
package org.zenledor.essentials.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FLYCommand implements CommandExecutor{
	
	/**
	 * Membership here, not the player's current allowFlight state, decides the direction: a player
	 * who got flight elsewhere is not listed, so the first call turns flight on. The list belongs
	 * to this executor instance and holds Player references.
	 */
	ArrayList<Player> fly = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(args.length == 0) {
				if(player.hasPermission("essentials.fly") || player.hasPermission("essentials.fly.*")) {
					if(fly.contains(player)) {
						player.setAllowFlight(false);
						player.setFlying(false);
						player.sendMessage("§7The flying mode has been §4deactivated");
						
						fly.remove(player);
					}else {
						player.setAllowFlight(true);
						player.setFlying(true);
						player.sendMessage("§7The flying mode has been §6activated");
					
						fly.add(player);
					}
				}
			}else if(args.length == 1) {
				// Either permission suffices; an unknown or offline name leads to no message.
				if(player.hasPermission("essentials.fly.others") || player.hasPermission("essentials.fly.*")) {
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target != null) {
						// Self and target toggles share the same list, so a player switched on by
						// someone else is switched off by their own /fly.
						if(fly.contains(target)) {
							target.setAllowFlight(false);
							target.setFlying(false);
							target.sendMessage("§7You are no longer in §6fly mode");
							player.sendMessage("§7The flying mode for " + target.getName() + "has been §4deactivated");
							
							fly.remove(target);
						}else {
							target.setAllowFlight(true);
							target.setFlying(true);
							target.sendMessage("§7You are now in §6fly mode!");
							player.sendMessage("§7The flying mode for " + target.getName() + "has been §6activated");
						
							fly.add(target);
						}
					}
				}
			}
		}
		
		
		// Returning false makes Bukkit also send the command's usage text from plugin.yml after
		// every call.
		return false;
	}
	
	
}
