/*
 * Handles balance queries, admin changes to balances and player-to-player payments, choosing the
 * branch by cmd.getName() and reading or writing balances only through the static EconmyAPI
 * methods. Console senders fall through every branch, and missing permissions or unexpected
 * argument counts often produce no message at all.
 */
package org.zenledor.essentials.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.zenledor.essentials.economy.EconmyAPI;

/**
 * Handles money/balance/coins, eco and pay. It sends its own syntax hints and always returns true.
 */
public class EconmyCommand implements CommandExecutor {

	private File messages = new File("plugins/Essentials", "messages.yml");
	private YamlConfiguration config = YamlConfiguration.loadConfiguration(messages);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no arguments it shows the sender's own balance; with one argument it needs
		// essentials.balance.others, and without that permission it shows the sender's own balance
		// instead; two or more arguments send nothing.
		if(cmd.getName().equalsIgnoreCase("money") || cmd.getName().equalsIgnoreCase("balance") || cmd.getName().equalsIgnoreCase("coins")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;

				if(args.length == 0) {
					player.sendMessage("§aYour balance: §6" + EconmyAPI.getEconmy(player));
				} else if(args.length == 1) {
					if(player.hasPermission("essentials.balance.others")) {
						Player target = Bukkit.getPlayer(args[0]);

						if(target != null) {
							player.sendMessage("§aBalance of " + target.getName() + ": §6" + EconmyAPI.getEconmy(target));
						} else {
							player.sendMessage("§cThe player is not online!");
						}						    
					} else {
						player.sendMessage("§aYour balance: §6" + EconmyAPI.getEconmy(player) + "$");
					}

				}
			}
		}else if(cmd.getName().equalsIgnoreCase("eco")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("essentials.eco")) {
					if(args.length == 3) {
						// With three arguments, "get" and "add" both add the amount to the
						// target's balance. An amount of at most nine digits always fits an int.
						if(Bukkit.getPlayer(args[1]) == null) {
							player.sendMessage("§cThe player is not online!");
						}else if(!args[2].matches("-?[0-9]{1,9}")) {
							player.sendMessage("§cSyntax : /eco (get)/set/remove/add <player> <amount>");
						}else if(args[0].equalsIgnoreCase("get")) {
							Player target = Bukkit.getPlayer(args[1]);
							int amount = Integer.valueOf(args[2]);

							EconmyAPI.addEconmy(target, amount);
							player.sendMessage("§aYou give §e" + target.getName() + "§6 " + amount + "$.");
						}else if(args[0].equalsIgnoreCase("set")) {
							Player target = Bukkit.getPlayer(args[1]);
							int amount = Integer.valueOf(args[2]);

							EconmyAPI.setEconmy(target, amount);
							player.sendMessage("§aYou set §e" + target.getName() + "§6 money to " + amount + "$.");
						}else if(args[0].equalsIgnoreCase("remove")) {
							Player target = Bukkit.getPlayer(args[1]);
							int amount = Integer.valueOf(args[2]);

							// Only a balance of exactly 0 blocks the call; any other balance goes
							// on to removeEconmy with the full amount.
							if(!(EconmyAPI.getEconmy(target) == 0)) {
								EconmyAPI.removeEconmy(target, amount);
								player.sendMessage("§aYou removed §e" + target.getName() + "§6 " + amount + "$.");
							}else {
								player.sendMessage("§cThe player already has the minimum amount of money!");
							}

						}else if(args[0].equalsIgnoreCase("add")) {
							Player target = Bukkit.getPlayer(args[1]);
							int amount = Integer.valueOf(args[2]);

							EconmyAPI.addEconmy(target, amount);
							player.sendMessage("§aYou add §e" + target.getName() + "§6 " + amount + "$.");
						}
					}else if(args.length == 1 && args[0].equalsIgnoreCase("get")) {
						// Lists every online player, one message each, and needs no target or
						// amount.
						for(Player all : Bukkit.getOnlinePlayers()) {
							player.sendMessage(all.getName() + ":" + EconmyAPI.getEconmy(all) + "$,");
						}
					}else {
						player.sendMessage("§cSyntax : /eco (get)/set/remove/add <player> <amount>");
					}
				}
			}
		}else if(cmd.getName().equalsIgnoreCase("pay")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;

				if(player.hasPermission("essentials.pay")) {
					if(args.length == 2) {
						Player target = Bukkit.getPlayer(args[0]);
						int amount;
						try {
							// valueOf rejects text that is not a whole int, such as "abc" or
							// "3000000000", and the syntax hint is sent instead.
							amount = Integer.valueOf(args[1]);
						} catch (NumberFormatException e) {
							player.sendMessage("§cSyntax : /pay <player> <amount>");
							return true;
						}

						// The amount must be positive before the target or balance is checked; a
						// sender with 50 can pay 50 but not 51, and paying oneself removes and
						// re-adds the same amount, leaving the balance unchanged.
						if(amount > 0) {
							if(target == null) {
								player.sendMessage("§cThe player is not online!");
							}else if(EconmyAPI.getEconmy(player) >= amount) {
								EconmyAPI.removeEconmy(player, amount);
								EconmyAPI.addEconmy(target, amount);

								target.sendMessage("§aYou got from §e" + player.getName() + " §6" + amount + "$!");
								player.sendMessage("§aYou paid §6" + amount + "$ to §e" + target.getName());
							}else {
								player.sendMessage("§cYou do not have enough money!");
							}
						}else {
							player.sendMessage("§cSyntax : /pay <player> <amount>");
						}
					}
				}
			}
		}
		return true;
	}
}
