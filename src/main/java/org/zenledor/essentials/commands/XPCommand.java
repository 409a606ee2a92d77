/*
 * Lets a player with essentials.xp change or read another online player's experience. The give and
 * remove forms take a player and an integer count of levels; show takes only a player. The
 * argument count picks the form first and the subcommand word second. Three arguments with an
 * unknown word, two arguments other than show, or an offline target all end with no message.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class XPCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("essentials.xp")) {
				if (args.length == 3) {
					// The target is resolved before the subcommand word is looked at, so an
					// offline name stops here silently whatever args[0] says.
					Player target = Bukkit.getPlayer(args[1]);
					if (target == null) {
						return false;
					}
					// args[2] must parse as an int; otherwise the syntax is shown and no action runs.
					int lvl;
					try {
						// Integer.valueOf accepts a sign, so give -5 takes five levels and remove
						// -5 adds five.
						lvl = Integer.valueOf(args[2]);
					} catch (NumberFormatException e) {
						player.sendMessage("§cSyntax : /xp give/remove/show <player> <levels>");
						return false;
					}
					if (args[0].equalsIgnoreCase("give")) {
						target.giveExpLevels(lvl);
						player.sendMessage("§7You give §e" + target.getName() + " §6" + lvl + " §7XP.");
					} else if (args[0].equalsIgnoreCase("remove")) {
						// Removal reuses giveExpLevels with the negated count: remove 3 passes -3.
						target.giveExpLevels(-lvl);
						player.sendMessage("§7You have §e" + target.getName() + "§6 " + lvl + " §7put XP away.");
					}
				} else if (args.length == 2) {

					if (args[0].equalsIgnoreCase("show")) {
						Player target = Bukkit.getPlayer(args[1]);
						if (target != null) {
							// getExpToLevel gives the experience still needed for the next level,
							// not the current level.
							player.sendMessage("§7XP from §e" + target.getName() + "§8: §6" + target.getExpToLevel());
						}
					}

				} else {
					player.sendMessage("§cSyntax : /xp give/remove/show <player> <levels>");
				}
			}
		}
		return false;
	}

}
