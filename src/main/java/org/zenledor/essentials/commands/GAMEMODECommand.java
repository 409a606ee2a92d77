/*
 * Handles /gm or /gamemode plus /creative and /survival for players, switching the sender's or a
 * named online player's game mode after checking the sender's permissions. The command name
 * selects one of three independent blocks; the names differ, so at most one block runs per call.
 * Each mode has its own permission node, and essentials.gamemode.* grants all of them. Console
 * senders get no reply. Every path returns false, so Bukkit also sends any usage text configured
 * for the command.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GAMEMODECommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player) {
			Player player = (Player) sender;


			// The first argument maps 0 to survival, 1 to creative, 2 to adventure and 3 to
			// spectator. With one argument the sender's own mode changes; for example, /gm 1 with
			// essentials.gamemode.creative sets creative.
			if(cmd.getName().equalsIgnoreCase("gm") || cmd.getName().equalsIgnoreCase("gamemode")) {
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("1")) {
						if(player.hasPermission("essentials.gamemode.creative") || player.hasPermission("essentials.gamemode.*")) {
							player.setGameMode(GameMode.CREATIVE);
						} else {
							player.sendMessage("§4you dosen't have permission to this!");
						}
					}else if(args[0].equalsIgnoreCase("0")) {
						if(player.hasPermission("essentials.gamemode.survival") || player.hasPermission("essentials.gamemode.*")) {
							player.setGameMode(GameMode.SURVIVAL);
						} else {
							player.sendMessage("§4you dosen't have permission to this!");
						}
					}else if(args[0].equalsIgnoreCase("2")) {
						if(player.hasPermission("essentials.gamemode.adventure") || player.hasPermission("essentials.gamemode.*")) {
							player.setGameMode(GameMode.ADVENTURE);
						} else {
							player.sendMessage("§4you dosen't have permission to this!");
						}
					}else if(args[0].equalsIgnoreCase("3")) {
						if(player.hasPermission("essentials.gamemode.spectator") || player.hasPermission("essentials.gamemode.*")) {
							player.setGameMode(GameMode.SPECTATOR);
						} else {
							player.sendMessage("§4you dosen't have permission to this!");
						}
					}
					// The confirmation reads the mode back after the switch attempt and goes to
					// anyone holding at least one gamemode permission, so it reports whatever mode
					// is in effect.
					if(player.hasPermission("essentials.gamemode.survival") ||player.hasPermission("essentials.gamemode.creative") ||player.hasPermission("essentials.gamemode.adventure") ||player.hasPermission("essentials.gamemode.spectator") ||player.hasPermission("essentials.gamemode.*")) {
						player.sendMessage("§7Your §6gamemode §7has been switched to §6" + player.getGameMode().toString());
					}
				} else if(args.length == 2) {
					// With two arguments the second one names the target, but the permission
					// checks below are made against the sender, not the target.
					Player target = Bukkit.getPlayer(args[1]);
					if(target != null) {
						if(args[0].equalsIgnoreCase("1")) {
							if(player.hasPermission("essentials.gamemode.creative") || player.hasPermission("essentials.gamemode.*")) {
								target.setGameMode(GameMode.CREATIVE);
							} else {
								player.sendMessage("§4you dosen't have permission to this!");
							}
						}else if(args[0].equalsIgnoreCase("0")) {
							if(player.hasPermission("essentials.gamemode.survival") || player.hasPermission("essentials.gamemode.*")) {
								target.setGameMode(GameMode.SURVIVAL);
							} else {
								player.sendMessage("§4you dosen't have permission to this!");
							}
						}else if(args[0].equalsIgnoreCase("2")) {
							if(player.hasPermission("essentials.gamemode.adventure") || player.hasPermission("essentials.gamemode.*")) {
								target.setGameMode(GameMode.ADVENTURE);
							} else {
								player.sendMessage("§4you dosen't have permission to this!");
							}
						}else if(args[0].equalsIgnoreCase("3")) {
							if(player.hasPermission("essentials.gamemode.spectator") || player.hasPermission("essentials.gamemode.*")) {
								target.setGameMode(GameMode.SPECTATOR);
							} else {
								player.sendMessage("§4you dosen't have permission to this!");
							}
						}
						// Both sender and target are told the target's resulting mode, read after
						// the switch.
						if(player.hasPermission("essentials.gamemode.survival") ||player.hasPermission("essentials.gamemode.creative") ||player.hasPermission("essentials.gamemode.adventure") ||player.hasPermission("essentials.gamemode.spectator") ||player.hasPermission("essentials.gamemode.*")) {
							player.sendMessage("§7The game mode of §6" + target.getName() + "§7 has been changed to §6" + target.getGameMode().toString());
							target.sendMessage("§7Your §6gamemode §7has been switched to §6" + target.getGameMode().toString());
						}
					}else { 
						player.sendMessage("§cThe player is not online!");
					}
				} else {
					// Any other argument count shows the syntax only to senders holding some
					// gamemode permission; everyone else gets no reply.
					if(player.hasPermission("essentials.gamemode.survival") || player.hasPermission("essentials.gamemode.creative")|| player.hasPermission("essentials.gamemode.adventure") || player.hasPermission("essentials.gamemode.spectator") || player.hasPermission("essentials.gamemode.*")) {
						player.sendMessage("§cSyntax : /gamemode <0-3> <player>");
					}
				}
			}

			// /creative first requires the creative or wildcard permission. Zero arguments
			// switches the sender, one argument switches the named online player, and more
			// arguments do nothing.
			if(cmd.getName().equalsIgnoreCase("CREATIVE")) {
				if(player.hasPermission("essentials.gamemode.creative") || player.hasPermission("essentials.gamemode.*")) {
					if(args.length == 0) {
						player.setGameMode(GameMode.CREATIVE);
						player.sendMessage("§7Your §6gamemode §7has been switched to §6" + player.getGameMode().toString());
					}

					if(args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null) {
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage("§7Your §6gamemode §7has been switched to §6" + target.getGameMode().toString());
							player.sendMessage("§7The game mode of §6" + target.getName() + " §7has been changed to §6" + target.getGameMode().toString());	
						}else {
							player.sendMessage("§4The given player is not online");
						}
					}
				}else {
					player.sendMessage("§4you dosen't have permission to this!");
				}
			}

			// Same flow as /creative, but for survival mode and its permission node.
			if(cmd.getName().equalsIgnoreCase("SURVIVAL")) {
				if(player.hasPermission("essentials.gamemode.survival") || player.hasPermission("essentials.gamemode.*")) {
					if(args.length == 0) {
						player.setGameMode(GameMode.SURVIVAL);
						player.sendMessage("§7Your §6gamemode §7has been switched to §6" + player.getGameMode().toString());
					}
					if(args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null) {
							target.setGameMode(GameMode.SURVIVAL);
							target.sendMessage("§7Your §6gamemode §7has been switched to §6" + target.getGameMode().toString());
							player.sendMessage("§7The game mode of §6" + target.getName() + " §7has been changed to §6" + target.getGameMode().toString());
						}else {
							player.sendMessage("§4The given player is not online");
						}
					}
				}else {
					player.sendMessage("§4you dosen't have permission to this!");
				}
			}
		}
		return false;
	}
}
