/*
 * Toggles a named online player in or out of a static jail list that every instance of the class
 * shares. Only senders holding essentials.jail can do this, and both sides are told the new state.
 */
package org.zenledor.essentials.commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class JailCommand implements Listener, CommandExecutor{

	
	/**
	 * Entries are Player objects matched by contains and remove. A player is listed at most once,
	 * because adding happens only when the player is absent.
	 */
	public static ArrayList<Player> jail = new ArrayList<Player>();
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			
			if(player.hasPermission("essentials.jail")) {
				if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						if(jail.contains(target)) {
							jail.remove(target);
							player.sendMessage("§7Player §6" + target.getName()+ " §7is no longer in the jail");
							target.sendMessage("§7you no longer in §6a jail!");
						} else {
							jail.add(target);
							player.sendMessage("§7Player §6" + target.getName()+ " §7is now in a jail");
							target.sendMessage("§7you a now in §6a jail!");
						}
					}
				}
			}
				
			
		}
		// Returns true on every path, so Bukkit never adds usage text, even for a wrong argument
		// count.
		return true;
	}

}
