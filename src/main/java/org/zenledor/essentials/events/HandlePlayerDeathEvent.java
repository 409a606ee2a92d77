/*
 * When a player holding essentials.back dies, the death location is stored under their name and
 * they are told to use /back.
 */
package org.zenledor.essentials.events;

import java.util.HashMap;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class HandlePlayerDeathEvent implements Listener{
	/**
	 * One location per player name; each death replaces the entry stored for that name.
	 */
	public static HashMap<String,Location> oldLocation = new HashMap<>();
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player player  = event.getEntity();
		
		if(player.hasPermission("essentials.back")) {
			// getLocation is read at death, before respawn, so it is the place of death.
			oldLocation.put(player.getName(),player.getLocation());
			player.sendMessage("§7To get to your §6mortal place, §7use §c/back");
			TextComponent message = new TextComponent("§7To get to your §6mortal place, §7use §c/back §7or §c§lclick here");
			
			
		}
	}
}
