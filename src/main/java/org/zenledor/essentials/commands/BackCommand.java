/*
 * Teleports a player holding essentials.back to the location stored under his name in
 * HandlePlayerDeathEvent.oldLocation, and then sends him the commands.back text from messages.yml.
 * If no location is stored for the name, he gets a refusal instead.
 */
package org.zenledor.essentials.commands;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.zenledor.essentials.events.HandlePlayerDeathEvent;

/**
 * Teleports the sender to the place of his last death, as HandlePlayerDeathEvent stored it.
 */
public class BackCommand implements CommandExecutor {

	/**
	 * messages.yml is read once, when this executor is built, so later edits to the file are not
	 * seen by this instance.
	 */
	private File messages = new File("plugins/Essentials", "messages.yml");
	private YamlConfiguration config = YamlConfiguration.loadConfiguration(messages);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("essentials.back")) {
				// The lookup is by player name; a null result means nothing has been stored for
				// that name.
				Location location = HandlePlayerDeathEvent.oldLocation.get(player.getName());
				if(location != null) {
					player.teleport(location);
					// Each & becomes §, so messages.yml can write colours as &6 instead of §6.
					player.sendMessage(config.getString("commands.back").replace('&', '§'));
				} else {
					player.sendMessage("§cYou have no place to go back to!");
				}
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
