/*
 * Freezes jailed players by cancelling each move event of a player found in JailCommand's jail
 * collection, which keeps them at their previous location.
 */
package org.zenledor.essentials.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.zenledor.essentials.commands.JailCommand;

public class HandlePlayerMoveEvent implements Listener{
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		
		if(JailCommand.jail.contains(player)) {
			// Head turns raise the same event, so jailed players cannot look around either.
			event.setCancelled(true);
		}
	}
}
