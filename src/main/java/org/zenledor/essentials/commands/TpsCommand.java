/*
 * Reports the server tick rate from TicksPerSecond.getTPS() together with the JVM heap size to a
 * player holding essentials.tps. The branches differ only in the colour code put before the TPS
 * value, chosen by descending thresholds. Consoles and denied players get false and no message.
 */
package org.zenledor.essentials.commands;

import java.text.DecimalFormat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.zenledor.essentials.others.methods.TicksPerSecond;

public class TpsCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (player.hasPermission("essentials.tps")) {
				double TPS = TicksPerSecond.getTPS();
				// #.## keeps at most two decimals and drops trailing zeros, so 19.456 prints as
				// 19.46 and 20.0 as 20.
				DecimalFormat TpsFormat = new DecimalFormat("#.##");

				// Thresholds are strict and tested top down: 20.5 gives §a, 19.8 gives §2, exactly
				// 19 falls to the >14 branch and §e, 10 gives §c, 9 or less gives §4.
				if (TPS > 20) {
					player.sendMessage("§6TicksPerSecond: §a" + TpsFormat.format(TPS) + " §8| §6Ram: §a"
							+ Runtime.getRuntime().totalMemory());
					return true;
				} else if (TPS > 19) {
					player.sendMessage("§6TicksPerSecond: §2" + TpsFormat.format(TPS) + " §8| §6Ram: §a"
							+ Runtime.getRuntime().totalMemory());
					return true;
				} else if (TPS > 14) {
					player.sendMessage("§6TicksPerSecond: §e" + TpsFormat.format(TPS) + " §8| §6Ram: §a"
							+ Runtime.getRuntime().totalMemory());
					return true;
				} else if (TPS > 9) {
					player.sendMessage("§6TicksPerSecond: §c" + TpsFormat.format(TPS) + " §8| §6Ram: §a"
							+ Runtime.getRuntime().totalMemory());
					return true;
				} else if (TPS <= 9) {
					player.sendMessage("§6TicksPerSecond: §4" + TpsFormat.format(TPS) + " §8| §6Ram: §a"
							+ Runtime.getRuntime().totalMemory());
					return true;
				}
			}
		}
		return false;
	}
}
