/*
 * Sends the sender's own location, or a named online player's, as raw X, Y and Z doubles. Self
 * lookups are gated by essentials.getpos and lookups of others by essentials.getpos.others, with
 * essentials.getpos.* covering both.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetPositonCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			
			Player player = (Player) sender;
			
			if(args.length == 0) {
				if(player.hasPermission("essentials.getpos") || player.hasPermission("essentials.getpos.*")) {
					player.sendMessage("§6Location §aX: "+player.getLocation().getX() + ", §aY: "+ player.getLocation().getY()+"§a, Z: "+player.getLocation().getZ());
				}
			} 
			else if(args.length == 1){
				if(player.hasPermission("essentials.getpos.others") || player.hasPermission("essentials.getpos.*")) {
					Player target = Bukkit.getPlayer(args[0]);
					// An unknown or offline name, a missing permission or any other argument count
					// gets no reply, and every path returns false.
					if(target != null) {
						player.sendMessage("§6" + target.getName() + " Location §aX: " + target.getLocation().getX() + "§a Y: " + target.getLocation().getY() +"§a Z: "+ target.getLocation().getZ());
					} 
				}
			}
			
		}
		return false;
	}
}
