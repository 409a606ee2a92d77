/*
 * Both commands need a player. /warps lists the stored names. /warp rebuilds a Location from the
 * six keys SETWARPCommand writes under a name and teleports the sender there.
 */
package org.zenledor.essentials.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /warps, the list of names, and /warp, the teleport; warps.yml is read afresh each time,
 * since SETWARPCommand writes it.
 */
public class WarpCommand implements CommandExecutor {

	private File file = new File("plugins/Essentials", "warps.yml");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// The file is loaded before the branch is chosen, so both commands see its current
			// contents.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			if(cmd.getName().equalsIgnoreCase("warps")) {
				if(player.hasPermission("essentials.warps")) {
					// getKeys(false) returns only the top-level keys, which are the warp names.
					// With no warps, the text after "Warps: " is empty.
					player.sendMessage("§7Warps: §6" + String.join("§7, §6", cfg.getKeys(false)));
				}
			} else if(cmd.getName().equalsIgnoreCase("warp")) {
				if(player.hasPermission("essentials.warp")) {
					if(args.length == 1) {
						// A warp counts as existing when its world key is present.
						if(cfg.contains(args[0] + ".world")) {
							// Yaw and pitch were stored as doubles and are narrowed back to float
							// for the Location constructor.
							Location location = new Location(Bukkit.getWorld(cfg.getString(args[0] + ".world")),
									cfg.getDouble(args[0] + ".x"), cfg.getDouble(args[0] + ".y"), cfg.getDouble(args[0] + ".z"),
									(float) cfg.getDouble(args[0] + ".yaw"), (float) cfg.getDouble(args[0] + ".pitch"));
							player.teleport(location);
							player.sendMessage("§7You were §6teleported §7to the warp §6" + args[0]);
						} else {
							player.sendMessage("§cThis warp does not exist!");
						}
					} else {
						player.sendMessage("§cSyntax : /warp <name>");
					}
				}
			}
		} else {
			sender.sendMessage("§cyou not a player!");
		}
		return false;
	}
}
