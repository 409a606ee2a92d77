/*
 * Sends a private message from one player to another with /msg <player> <words>. The message is
 * echoed to both players, and a sound is played to the recipient.
 */
package org.zenledor.essentials.commands;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MSGCommand implements CommandExecutor {


	/**
	 * Maps a recipient's UUID to the UUID of whoever last messaged them. Each new message
	 * overwrites the entry, and the map belongs to this executor instance.
	 */
	HashMap<UUID,UUID> lastmsg = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			String message = "";
			Player player = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("msg")) {
			
				if(args.length >= 2) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						
						// Joins the words after the name with a space after each one; for example,
						// /msg Bob hi there gives "hi there ".
						for(int i = 1; i < args.length; i++) {
							message += args[i] + " ";
						}
						
						lastmsg.put(target.getUniqueId(), player.getUniqueId());
						
						player.sendMessage("§8[§cme§8] §r§o-> §8[§e" + target.getName() + "§8] §7» §6" + message);
						target.sendMessage("§8[§c"+ player.getName() + "§8] §r§o-> §8[§eme§8] §7» §6" + message);
						
						target.playSound(target.getLocation(), Sound.CHICKEN_EGG_POP, 4, 4);
						message = "";
						return true;
					}
					else {
						player.sendMessage("§cThe player is not online!");
					}
				}
				else {
					player.sendMessage("§cSyntax : /msg <player>");
				}
			}
			
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		// Returning true on every path keeps Bukkit from sending usage text.
		return true;
	}

}
