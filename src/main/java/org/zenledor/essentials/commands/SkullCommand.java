/*
 * Gives a player head to the sender. The owner is his own name, or with one argument the typed
 * name under essentials.skull.others. With no argument the command needs essentials.skull, and two
 * or more arguments print the syntax.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Gives the sender a player head; the named player need not be online.
 */
public class SkullCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			String owner = player.getName();

			if(args.length == 1) {
				if(!player.hasPermission("essentials.skull.others")) {
					return false;
				}
				owner = args[0];
			} else if(args.length > 1) {
				player.sendMessage("§cSyntax : /skull <player>");
				return false;
			} else if(!player.hasPermission("essentials.skull")) {
				return false;
			}

			// Data 3 is the player head among the skulls.
			ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			// The meta of a skull item is a SkullMeta, which the cast relies on.
			SkullMeta meta = (SkullMeta) skull.getItemMeta();
			meta.setOwner(owner);
			// getItemMeta hands out a copy, so the owner only sticks once the meta is set back on
			// the stack.
			skull.setItemMeta(meta);
			player.getInventory().addItem(skull);
			player.sendMessage("§7You got the §6head §7of §6" + owner);
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
