/*
 * Writes the sender's current place under the single argument as a top-level key of warps.yml.
 * WarpCommand reads the same six keys back. Setting an existing name overwrites its values, while
 * other warps survive because the whole file is loaded before the write.
 */
package org.zenledor.essentials.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores the sender's place as a warp in plugins/Essentials/warps.yml: "<name>.world", x, y, z,
 * yaw and pitch.
 */
public class SETWARPCommand implements CommandExecutor {

	private File file = new File("plugins/Essentials", "warps.yml");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("essentials.setwarp")) {
				if(args.length == 1) {
					// Read afresh each time: every alias has an executor of its own.
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					Location location = player.getLocation();

					// YamlConfiguration uses "." as its path separator, so a name containing a dot
					// ends up as nested keys.
					cfg.set(args[0] + ".world", location.getWorld().getName());
					cfg.set(args[0] + ".x", location.getX());
					cfg.set(args[0] + ".y", location.getY());
					cfg.set(args[0] + ".z", location.getZ());
					// Yaw and pitch are floats; they are widened so they are stored as doubles and
					// read back with getDouble.
					cfg.set(args[0] + ".yaw", (double) location.getYaw());
					cfg.set(args[0] + ".pitch", (double) location.getPitch());
					try {
						// save writes the whole loaded copy back to the file.
						cfg.save(file);
						player.sendMessage("§7The warp §6" + args[0] + " §7has been §6set!");
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					player.sendMessage("§cSyntax : /setwarp <name>");
				}
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
