/*
 * Answers a player-only command with a block of chat lines about one online target. The lines show
 * food level, health, world, ban flag, game mode, experience still needed for the next level,
 * UUID, vanish state and, when the config flag DSGVO is true, the network address. Console
 * senders, players without essentials.seen, two or more arguments and names with no online player
 * get no reply; an empty argument list gets the syntax line.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.zenledor.essentials.Essentials;

public class SeenCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			
			if(player.hasPermission("essentials.seen")) {
				
				if(args.length == 0) {
					player.sendMessage("§cSyntax : /seen <player>");
				}else if(args.length == 1) {
					// Bukkit.getPlayer looks only among online players and yields null otherwise,
					// which ends the command with no message.
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target != null) {
						player.sendMessage("§8§m------§8|§e " + target.getName() + " §8§m|------");
						player.sendMessage("§6Hunger §8» §c" + target.getFoodLevel());
						player.sendMessage("§6Heahlt §8» §c" + target.getHealth());
						player.sendMessage("§6World §8» §c" + target.getWorld().getName());
						if(target.isBanned()) {
							player.sendMessage("§6Banned §8» §atrue");
						}else {
							player.sendMessage("§6Banned §8» §cfalse");
						}
						player.sendMessage("§6Gamemode §8» §c" + target.getGameMode().toString());
						// getExpToLevel is the experience still needed to reach the next level,
						// not the target's level or total points.
						player.sendMessage("§6EXP §8» §c" + target.getExpToLevel());
						player.sendMessage("§6UUID §8» §c" + target.getUniqueId().toString());
						// Vanish state is read from the static collection kept by VanishCommand;
						// this command only reads it.
						if(VanishCommand.vanish.contains(target)) {
							player.sendMessage("§6Vanish §8» §atrue");
						}else{
							player.sendMessage("§6Vanish §8» §cfalse");
						}
						// getBoolean yields false when the key is absent, so the address line
						// appears only when DSGVO is explicitly true.
						if(Essentials.getInstance().getConfig().getBoolean("DSGVO")) {
							player.sendMessage("§6IP §8» §c" + target.getAddress().getAddress());
						}
						player.sendMessage(" ");
						
						
					}
				}
			}
		}
		// Every branch reaches this return, the one that printed the block included.
		return false;
	}
}
