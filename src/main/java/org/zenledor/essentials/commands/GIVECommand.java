/*
 * Gives an online player a stack of a named material when a player runs /give or /i with exactly
 * three arguments: target, material and amount.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GIVECommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("give") || cmd.getName().equalsIgnoreCase("i")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;

				// More than three arguments print the usage and return true. Fewer than three fall
				// through to return false, which lets Bukkit send its usage text.
				if(args.length > 3) {
					player.sendMessage(ChatColor.BOLD + " /give <player> <item> <amount>");
					return true;
				}
				if(args.length == 3) {
					if(Bukkit.getPlayer(args[0]) != null) {
						Player target = Bukkit.getPlayer(args[0]);		
						// The material is looked up by its constant name, e.g. DIAMOND, and an
						// unknown name gets no reply. Since this lookup succeeded, valueOf below
						// resolves the same string.
						if(Material.getMaterial(args[1]) != null) {
							int amount;
							try {
								amount = Integer.parseInt(args[2]);
							} catch (NumberFormatException e) {
								player.sendMessage(ChatColor.BOLD + " /give <player> <item> <amount>");
								return true;
							}
							// Both notices echo the raw arguments and are sent before the item is
							// added.
							player.sendMessage("§aGiving §6" + target.getName() + "§a" + args[2] + " " + args[1] + "§e" + ".");
							target.sendMessage("§6You have recieved §a" + args[2] + " " + args[1] + "§6" + " from " + player.getName() + "§6" + ".");

							ItemStack item = new ItemStack(Material.valueOf(args[1]), amount);

							target.getInventory().addItem(item);


						}
					}
				}
			}
		} 		
		return false;
	}

}
