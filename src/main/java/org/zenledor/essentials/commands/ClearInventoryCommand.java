/*
 * Empties the sender's inventory, or with one name an online player's. The two cases need
 * essentials.clearinventory and essentials.clearinventory.others. The cleared player gets the
 * commands.clearinventory text from messages.yml, and two or more arguments get the syntax line.
 */
package org.zenledor.essentials.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ClearInventoryCommand implements CommandExecutor {

	/**
	 * messages.yml is loaded once, when the executor is built, not for each command.
	 */
	private File messages = new File("plugins/Essentials", "messages.yml");
	private YamlConfiguration config = YamlConfiguration.loadConfiguration(messages);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(args.length == 0) {
				// Without the permission nothing happens and nothing is sent back.
				if(player.hasPermission("essentials.clearinventory")) {
					player.getInventory().clear();
					player.sendMessage(config.getString("commands.clearinventory").replace('&', '§'));
				}
			} else if(args.length == 1) {
				if(player.hasPermission("essentials.clearinventory.others")) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						target.getInventory().clear();
						// The target, not the sender, gets the configured text; the sender gets a
						// fixed line naming the target.
						target.sendMessage(config.getString("commands.clearinventory").replace('&', '§'));
						player.sendMessage("§7The inventory of §6" + target.getName() + " §7has been §6emptied!");
					} else {
						player.sendMessage("§cThe player is not online!");
					}
				}
			} else {
				player.sendMessage("§cSyntax : /clearinventory <player>");
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
