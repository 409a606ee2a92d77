/*
 * Clears a player's invsee bookkeeping when any inventory they have open closes, removing them
 * from Essentials.invsee and their entry from invseeTarget.
 */
package org.zenledor.essentials.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.zenledor.essentials.Essentials;

public class HandleInventoryCloseInventory implements Listener{
	@EventHandler
	public void onClose(InventoryCloseEvent event) {
		Player player = (Player) event.getPlayer();
		
		if(Essentials.invsee.contains(player)) {
			Essentials.invsee.remove(player);
			// The target entry is dropped only when the player was listed in invsee.
			Essentials.invseeTarget.remove(player);
		}
	}
}
