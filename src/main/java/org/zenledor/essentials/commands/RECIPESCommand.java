/*
 * Opens a menu titled Recipes that shows thirteen items, for a player holding essentials.recipes
 * who runs /recipes or /reci. The menu is a fresh inventory with no holder, built on each call, so
 * nothing is kept between calls. Each item carries the same two lore lines. Other senders, other
 * command names or a missing permission get nothing, and the method returns false on every path.
 */
package org.zenledor.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.zenledor.essentials.others.methods.ItemBuilder;

public class RECIPESCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("recipes") || cmd.getName().equalsIgnoreCase("reci")) {
			if(sender instanceof Player) {
				Player player = (Player)sender;
				if(player.hasPermission("essentials.recipes")) {
					// 6 * 6 is 36 slots, a multiple of nine, which gives four rows. Slots 0 to 8
					// fill the first row and slots 9 to 12 start the second, leaving the rest
					// empty.
					Inventory inv = Bukkit.createInventory(null, 6 * 6, "§eRecipes");
					
					// §f§m sets white strikethrough, so the dashes render as a solid rule, and §8
					// makes the click prompt dark gray. Each item starts from its material and
					// gains the two lore lines through the chained builder before toItemStack.
					inv.setItem(0, new ItemBuilder(Material.DIAMOND_BLOCK).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(1, new ItemBuilder(Material.IRON_BLOCK).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(2, new ItemBuilder(Material.GOLD_BLOCK).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(3, new ItemBuilder(Material.DIAMOND_SWORD).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(4, new ItemBuilder(Material.DIAMOND_AXE).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(5, new ItemBuilder(Material.DIAMOND_PICKAXE).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(6, new ItemBuilder(Material.DIAMOND_SPADE).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(7, new ItemBuilder(Material.FURNACE).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(8, new ItemBuilder(Material.WORKBENCH).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(9, new ItemBuilder(Material.EMERALD_BLOCK).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(10, new ItemBuilder(Material.REDSTONE_BLOCK).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					inv.setItem(11, new ItemBuilder(Material.ANVIL).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 
					// Slot 12 is the last one filled; adding an item means using the next free
					// index, 13, which still lies within the 36 slots.
					inv.setItem(12, new ItemBuilder(Material.ENCHANTMENT_TABLE).addLoreLine("§f§m--------------").addLoreLine("§8Click to see the recipe.").toItemStack()); 

					player.openInventory(inv);
				}
			}
		}
		return false;
	}

}
