/*
 * Permissions are built from the command name: essentials.<name> for oneself and
 * essentials.<name>.others for another player. This gives /heal and /feed separate nodes. The
 * target starts as the sender and only a single argument switches it.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles both /heal and /feed; the command name picks health or food.
 */
public class FeedHealCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// The name is lower-cased so it matches "heal" and forms nodes such as
			// essentials.heal.others.
			String name = cmd.getName().toLowerCase();
			Player target = player;

			if(args.length == 1) {
				// The others-permission is checked before the name is looked up, so a sender
				// without it gets no reply at all.
				if(!player.hasPermission("essentials." + name + ".others")) {
					return false;
				}
				target = Bukkit.getPlayer(args[0]);
				if(target == null) {
					player.sendMessage("§cThe player is not online!");
					return false;
				}
			} else if(args.length > 1) {
				player.sendMessage("§cSyntax : /" + name + " <player>");
				return false;
			} else if(!player.hasPermission("essentials." + name)) {
				return false;
			}

			// Any command name other than heal is treated as feed.
			if(name.equals("heal")) {
				target.setHealth(target.getMaxHealth());
				target.sendMessage("§7You have been §6healed!");
			} else {
				// 20 is a full food bar; saturation is left as it is.
				target.setFoodLevel(20);
				target.sendMessage("§7You have been §6fed!");
			}
			// This compares references: the sender gets a second line only when the target is a
			// different player object.
			if(target != player) {
				player.sendMessage("§7You have " + (name.equals("heal") ? "healed" : "fed") + " §6" + target.getName());
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
