/*
 * Lets a player with essentials.essentials reload the plugin's main config through /essentials
 * reload. Console senders and any other argument get no response.
 */
package org.zenledor.essentials.commands;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.zenledor.essentials.Essentials;

public class EssentialsCommand implements CommandExecutor{

	private File cfg = new File("plugins/Essentials", "config.yml");
	private YamlConfiguration config = YamlConfiguration.loadConfiguration(cfg);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("essentials.essentials")) {
				if(args.length == 0) {
					player.sendMessage("§cSyntax : /essentials reload");
				}else if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
					// Works through the instance set in onEnable and refreshes what getConfig
					// returns; values read only in onEnable, such as AutoUpdate, take effect only
					// at the next enable.
					Essentials.getInstance().reloadConfig();
					player.sendMessage("§aThe config was reloaded!");
				}
			}
		}
		
		return true;
	}

}
