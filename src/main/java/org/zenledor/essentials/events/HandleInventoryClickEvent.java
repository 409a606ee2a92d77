/*
 * Runs a two-step recipe menu by listening for inventory clicks. A click on an icon in the window
 * titled "§eRecipes" opens a workbench-shaped view titled "§eRecipes-Size", with the chosen result
 * in slot 0 and its ingredients in the grid. A click on that result icon is matched by display
 * name. It then checks the player's inventory for the ingredient counts, takes them with
 * removeItems and hands over the product with giveResult. Both windows are told apart only by
 * their titles, and the static Essentials.invsee collection is read on every click.
 */
package org.zenledor.essentials.events;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.zenledor.essentials.Essentials;
import org.zenledor.essentials.others.methods.ItemBuilder;

/**
 * Holds no state of its own, so one instance can serve all players. Bukkit calls onClick only once
 * this listener is registered with the plugin manager.
 */
public class HandleInventoryClickEvent implements Listener {


    /**
     * Handles every inventory click on the server. The title of the clicked inventory picks one of
     * two paths: opening a recipe view from the "§eRecipes" menu, or crafting from a
     * "§eRecipes-Size" view. Clicks in any other inventory fall through both checks untouched.
     */
    @EventHandler
    public void onClick(final InventoryClickEvent event) {
        // getWhoClicked returns a HumanEntity, and the cast assumes it is a Player. The player is
        // needed later for its inventory, messages and openInventory.
        final Player player = (Player) event.getWhoClicked();

        // Any exception thrown while handling is caught and dropped by the empty catch at the end.
        // One example is a null from getClickedInventory or getCurrentItem when the click lands
        // outside a slot. In that case the click simply goes through unhandled.
        try {
            // A player held in the static Essentials.invsee collection has the current view closed
            // on any click. Handling does not stop there and carries on with the title checks
            // below.
            if(Essentials.invsee.contains(player)) {
                event.getView().close();
            }
            // The menu is recognised by exact title, colour code included, so renaming its title
            // elsewhere would silently stop this path. The clicked icon's material alone picks
            // which recipe view opens; icons of any other material open nothing.
            if (event.getClickedInventory().getName().equals("§eRecipes")) {
                if (event.getCurrentItem().getType() == Material.DIAMOND_BLOCK) {
                    // Builds a WORKBENCH inventory with no holder. Slot 0 is the result and slots
                    // 1 to 9 are the 3x3 grid, read left to right and top to bottom. The
                    // "§eRecipes-Size" title is how the second branch below recognises clicks in
                    // this view. The display name given to slot 0 is the key that branch matches
                    // on.
                    final Inventory inv = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    // Diamond block view: the result in slot 0 and a diamond in each of the nine
                    // grid slots, matching the 9 diamonds checked below.
                    inv.setItem(0, new ItemBuilder(Material.DIAMOND_BLOCK).setName("§b1x DIAMOND_BLOCK").toItemStack());
                    inv.setItem(1, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv.setItem(2, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv.setItem(3, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv.setItem(4, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv.setItem(5, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv.setItem(6, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv.setItem(7, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv.setItem(8, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv.setItem(9, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    // Opening the new view replaces the "§eRecipes" menu on the player's screen.
                    // Later clicks therefore land in the recipe view and reach the second branch.
                    player.openInventory(inv);
                } else if (event.getCurrentItem().getType() == Material.GOLD_BLOCK) {
                    // Gold block view: nine gold ingots fill slots 1 to 9, matching the 9 ingots
                    // checked below.
                    final Inventory inv = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv.setItem(0, new ItemBuilder(Material.GOLD_BLOCK).setName("§b1x GOLD_BLOCK").toItemStack());
                    inv.setItem(1, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    inv.setItem(2, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    inv.setItem(3, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    inv.setItem(4, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    inv.setItem(5, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    inv.setItem(6, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    inv.setItem(7, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    inv.setItem(8, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    inv.setItem(9, new ItemBuilder(Material.GOLD_INGOT).setName("§b1x Gold").toItemStack());
                    player.openInventory(inv);
                } else if (event.getCurrentItem().getType() == Material.IRON_BLOCK) {
                    // Iron block view: nine iron ingots fill slots 1 to 9, matching the 9 ingots
                    // checked below.
                    final Inventory inv = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv.setItem(0, new ItemBuilder(Material.IRON_BLOCK).setName("§b1x IRON_BLOCK").toItemStack());
                    inv.setItem(1, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv.setItem(2, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv.setItem(3, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv.setItem(4, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv.setItem(5, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv.setItem(6, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv.setItem(7, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv.setItem(8, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv.setItem(9, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    player.openInventory(inv);
                } else if (event.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
                    // Sword view: diamonds in slots 2 and 5 over a stick in slot 8 form the middle
                    // column. This matches the 2 diamonds and 1 stick checked below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.DIAMOND_SWORD).setName("§b1x DIAMOND_SWORD").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.STICK).setName("§b1x Stick").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.DIAMOND_AXE) {
                    // Axe view: diamonds in slots 1, 2 and 4, and sticks in slots 5 and 8. This
                    // matches the 3 diamonds and 2 sticks checked below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.DIAMOND_AXE).setName("§b1x DIAMOND_AXE").toItemStack());
                    inv2.setItem(1, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(4, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.STICK).setName("§b1x Stick").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.STICK).setName("§b1x Stick").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.DIAMOND_PICKAXE) {
                    // Pickaxe view: diamonds across the top row, slots 1 to 3, and sticks down the
                    // middle in slots 5 and 8.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.DIAMOND_PICKAXE).setName("§b1x DIAMOND_PICKAXE").toItemStack());
                    inv2.setItem(1, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(3, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.STICK).setName("§b1x Stick").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.STICK).setName("§b1x Stick").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.DIAMOND_SPADE) {
                    // Spade view: one diamond in slot 2 above sticks in slots 5 and 8. This
                    // matches the 1 diamond and 2 sticks checked below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.DIAMOND_SPADE).setName("§b1x SPADE").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.STICK).setName("§b1x Stick").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.STICK).setName("§b1x Stick").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.WORKBENCH) {
                    // Slots 1, 2, 4 and 5 are the top-left 2x2 of the grid, matching the 4 WOOD
                    // checked below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.WORKBENCH).setName("§b1x Workbench").toItemStack());
                    inv2.setItem(1, new ItemBuilder(Material.WOOD).setName("§b1x Wood").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.WOOD).setName("§b1x Wood").toItemStack());
                    inv2.setItem(4, new ItemBuilder(Material.WOOD).setName("§b1x Wood").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.WOOD).setName("§b1x Wood").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.FURNACE) {
                    // Slot 5, the centre, is left empty, giving the ring of 8 cobblestone checked
                    // below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.FURNACE).setName("§b1x Furnace").toItemStack());
                    inv2.setItem(1, new ItemBuilder(Material.COBBLESTONE).setName("§b1x Cobblestone").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.COBBLESTONE).setName("§b1x Cobblestone").toItemStack());
                    inv2.setItem(3, new ItemBuilder(Material.COBBLESTONE).setName("§b1x Cobblestone").toItemStack());
                    inv2.setItem(4, new ItemBuilder(Material.COBBLESTONE).setName("§b1x Cobblestone").toItemStack());
                    inv2.setItem(6, new ItemBuilder(Material.COBBLESTONE).setName("§b1x Cobblestone").toItemStack());
                    inv2.setItem(7, new ItemBuilder(Material.COBBLESTONE).setName("§b1x Cobblestone").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.COBBLESTONE).setName("§b1x Cobblestone").toItemStack());
                    inv2.setItem(9, new ItemBuilder(Material.COBBLESTONE).setName("§b1x Cobblestone").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.EMERALD_BLOCK) {
                    // Emerald block view: nine emeralds in slots 1 to 9, matching the 9 checked
                    // below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.EMERALD_BLOCK).setName("§b1x Emerald_Block").toItemStack());
                    inv2.setItem(1, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    inv2.setItem(3, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    inv2.setItem(4, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    inv2.setItem(6, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    inv2.setItem(7, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    inv2.setItem(9, new ItemBuilder(Material.EMERALD).setName("§b1x Emerald").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
                    // Redstone block view: nine redstone in slots 1 to 9, matching the 9 checked
                    // below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.REDSTONE_BLOCK).setName("§b1x Redstone_Block").toItemStack());
                    inv2.setItem(1, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    inv2.setItem(3, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    inv2.setItem(4, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    inv2.setItem(6, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    inv2.setItem(7, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    inv2.setItem(9, new ItemBuilder(Material.REDSTONE).setName("§b1x Redstone").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.ANVIL) {
                    // The 3 iron blocks in the top row and the 4 iron ingots below match the
                    // counts checked below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.ANVIL).setName("§b1x Anvil").toItemStack());
                    inv2.setItem(1, new ItemBuilder(Material.IRON_BLOCK).setName("§b1x Iron_block").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.IRON_BLOCK).setName("§b1x Iron_block").toItemStack());
                    inv2.setItem(3, new ItemBuilder(Material.IRON_BLOCK).setName("§b1x Iron_block").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv2.setItem(7, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    inv2.setItem(9, new ItemBuilder(Material.IRON_INGOT).setName("§b1x Iron").toItemStack());
                    player.openInventory(inv2);
                } else if (event.getCurrentItem().getType() == Material.ENCHANTMENT_TABLE) {
                    // The book, 2 diamonds and 4 obsidian placed here match the counts checked
                    // below.
                    final Inventory inv2 = Bukkit.createInventory(null, InventoryType.WORKBENCH, "§eRecipes-Size");
                    inv2.setItem(0, new ItemBuilder(Material.ENCHANTMENT_TABLE).setName("§b1x ENCHANTMENT_TABLE").toItemStack());
                    inv2.setItem(2, new ItemBuilder(Material.BOOK).setName("§b1x Book").toItemStack());
                    inv2.setItem(4, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(5, new ItemBuilder(Material.OBSIDIAN).setName("§b1x Obsidian").toItemStack());
                    inv2.setItem(6, new ItemBuilder(Material.DIAMOND).setName("§b1x Diamond").toItemStack());
                    inv2.setItem(7, new ItemBuilder(Material.OBSIDIAN).setName("§b1x Obsidian").toItemStack());
                    inv2.setItem(8, new ItemBuilder(Material.OBSIDIAN).setName("§b1x Obsidian").toItemStack());
                    inv2.setItem(9, new ItemBuilder(Material.OBSIDIAN).setName("§b1x Obsidian").toItemStack());
                    player.openInventory(inv2);
                }
                // Cancelled after whichever branch ran, including when no material matched. As a
                // result, no icon can be taken out of the "§eRecipes" menu.
                event.setCancelled(true);
            } else if (event.getClickedInventory().getName().equalsIgnoreCase("§eRecipes-Size")) {
                // Cancelled first, so even a click that then throws, or that matches no name,
                // cannot move an icon out of the view.
                event.setCancelled(true);
                // Clicks in the recipe view are told apart only by the result icon's display name.
                // Each string here must match the one set in the matching branch above, ignoring
                // case. For example, "§b1x Emerald_Block" set above is matched by "§b1x
                // Emerald_block" only because equalsIgnoreCase is used. Ingredient icons such as
                // "§b1x Diamond" match no branch, so clicking them only cancels the click.
                if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x DIAMOND_BLOCK")) {
                    // contains with an amount sums that material across all stacks, so 4 diamonds
                    // in one slot and 5 in another pass the check for 9. Checking before
                    // removeItems means it normally finds the full amount.
                    if (player.getInventory().contains(Material.DIAMOND, 9)) {
                        this.removeItems(player, new ItemBuilder(Material.DIAMOND).toItemStack(), 9);
                        // The product is a fresh stack of one, with none of the icon's display
                        // name.
                        this.giveResult(player, new ItemStack(Material.DIAMOND_BLOCK));
                    } else {
                        // On a shortfall nothing is taken from the inventory. The player gets a
                        // message and the view is closed.
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x IRON_BLOCK")) {
                    if (player.getInventory().contains(Material.IRON_INGOT, 9)) {
                        this.removeItems(player, new ItemBuilder(Material.IRON_INGOT).toItemStack(), 9);
                        this.giveResult(player, new ItemStack(Material.IRON_BLOCK));
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x GOLD_BLOCK")) {
                    if (player.getInventory().contains(Material.GOLD_INGOT, 9)) {
                        this.removeItems(player, new ItemBuilder(Material.GOLD_INGOT).toItemStack(), 9);
                        this.giveResult(player, new ItemStack(Material.GOLD_BLOCK));
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x DIAMOND_SWORD")) {
                    // Both ingredients are checked before either is removed. That way, a shortfall
                    // in one does not consume the other.
                    if (player.getInventory().contains(Material.STICK, 1) && player.getInventory().contains(Material.DIAMOND, 2)) {
                        this.removeItems(player, new ItemBuilder(Material.STICK).toItemStack(), 1);
                        this.removeItems(player, new ItemBuilder(Material.DIAMOND).toItemStack(), 2);
                        this.giveResult(player, new ItemStack(Material.DIAMOND_SWORD));
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x DIAMOND_AXE")) {
                    // The axe and pickaxe branches test the same totals of 2 sticks and 3
                    // diamonds, and differ only in the product.
                    if (player.getInventory().contains(Material.STICK, 2) && player.getInventory().contains(Material.DIAMOND, 3)) {
                        this.removeItems(player, new ItemBuilder(Material.STICK).toItemStack(), 2);
                        this.removeItems(player, new ItemBuilder(Material.DIAMOND).toItemStack(), 3);
                        this.giveResult(player, new ItemStack(Material.DIAMOND_AXE));
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x DIAMOND_PICKAXE")) {
                    if (player.getInventory().contains(Material.STICK, 2) && player.getInventory().contains(Material.DIAMOND, 3)) {
                        // Removal order does not affect the result here, since the two materials
                        // are counted and cleared separately.
                        this.removeItems(player, new ItemBuilder(Material.DIAMOND).toItemStack(), 3);
                        this.removeItems(player, new ItemBuilder(Material.STICK).toItemStack(), 2);
                        this.giveResult(player, new ItemBuilder(Material.DIAMOND_PICKAXE).toItemStack());
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x SPADE")) {
                    // The spade's result icon is named "§b1x SPADE", set above, rather than after
                    // its material like the other tools.
                    if (player.getInventory().contains(Material.STICK, 2) && player.getInventory().contains(Material.DIAMOND, 1)) {
                        this.removeItems(player, new ItemBuilder(Material.DIAMOND).toItemStack(), 1);
                        this.removeItems(player, new ItemBuilder(Material.STICK).toItemStack(), 2);
                        this.giveResult(player, new ItemBuilder(Material.DIAMOND_SPADE).toItemStack());
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x Furnace")) {
                    // The furnace needs 8 cobblestone, one fewer than the nine-slot block recipes,
                    // matching the ring laid out in its view.
                    if (player.getInventory().contains(Material.COBBLESTONE, 8)) {
                        this.removeItems(player, new ItemBuilder(Material.COBBLESTONE).toItemStack(), 8);
                        this.giveResult(player, new ItemBuilder(Material.FURNACE).toItemStack());
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x Workbench")) {
                    // Four WOOD of any stack split are taken for one workbench.
                    if (player.getInventory().contains(Material.WOOD, 4)) {
                        this.removeItems(player, new ItemBuilder(Material.WOOD).toItemStack(), 4);
                        this.giveResult(player, new ItemBuilder(Material.WORKBENCH).toItemStack());
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x Emerald_block")) {
                    if (player.getInventory().contains(Material.EMERALD, 9)) {
                        this.removeItems(player, new ItemBuilder(Material.EMERALD).toItemStack(), 9);
                        this.giveResult(player, new ItemBuilder(Material.EMERALD_BLOCK).toItemStack());
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x Redstone_block")) {
                    if (player.getInventory().contains(Material.REDSTONE, 9)) {
                        this.removeItems(player, new ItemBuilder(Material.REDSTONE).toItemStack(), 9);
                        this.giveResult(player, new ItemBuilder(Material.REDSTONE_BLOCK).toItemStack());
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x Anvil")) {
                    // Iron blocks and iron ingots are distinct materials. The ingot count
                    // therefore never draws on the 3 blocks, and the block count never draws on
                    // the 4 ingots.
                    if (player.getInventory().contains(Material.IRON_INGOT, 4) && player.getInventory().contains(Material.IRON_BLOCK, 3)) {
                        this.removeItems(player, new ItemBuilder(Material.IRON_INGOT).toItemStack(), 4);
                        this.removeItems(player, new ItemBuilder(Material.IRON_BLOCK).toItemStack(), 3);
                        this.giveResult(player, new ItemBuilder(Material.ANVIL).toItemStack());
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                } else if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b1x ENCHANTMENT_TABLE")) {
                    // All three ingredients must be present before any is taken. The removals then
                    // run one material at a time.
                    if (player.getInventory().contains(Material.DIAMOND, 2) && player.getInventory().contains(Material.OBSIDIAN, 4) && player.getInventory().contains(Material.BOOK, 1)) {
                        this.removeItems(player, new ItemBuilder(Material.DIAMOND).toItemStack(), 2);
                        this.removeItems(player, new ItemBuilder(Material.OBSIDIAN).toItemStack(), 4);
                        this.removeItems(player, new ItemBuilder(Material.BOOK).toItemStack(), 1);
                        this.giveResult(player, new ItemBuilder(Material.ENCHANTMENT_TABLE).toItemStack());
                    } else {
                        player.sendMessage("§4You do not have enough §6material §4in your inventory!");
                        player.closeInventory();
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }
    /**
     * Adds the crafted item to the player's inventory and drops at his feet what does not fit.
     */
    public void giveResult(Player player, ItemStack result) {
        // addItem returns the stacks it could not place, keyed by argument index. This loop
        // therefore does nothing when everything fits, and otherwise drops each leftover at the
        // player's location.
        for (ItemStack rest : player.getInventory().addItem(result).values()) {
            player.getWorld().dropItemNaturally(player.getLocation(), rest);
        }
    }
    /**
     * Takes amount items of itemStack's material by clearing whole matching stacks in slot order
     * and then re-adding any surplus. Stacks are matched on material only, so renamed or enchanted
     * items of that material are taken too. Anything re-added is a copy of itemStack rather than
     * the cleared stack, placed wherever addItem finds room.
     */
    public void removeItems(Player player, ItemStack itemStack, int amount) {
        // Counts every item in each cleared stack, so it can overshoot amount once a stack larger
        // than the remainder is cleared.
        int removedItems = 0;
        int slot = -1;
        // getContents follows slot order, so slot, starting at -1 and incremented first, is the
        // index of item and can be passed to clear.
        for(ItemStack item : player.getInventory().getContents())
        {
            slot++;
            // The check runs at the top of each pass, before the current slot is looked at. So the
            // stack that reaches or passes amount is cleared, and only the following slot triggers
            // the stop.
            if(removedItems == amount) {
                break;
            }
            // Empty slots come back as null from getContents and are skipped by the null test
            // before getType is called.
            if(item != null && item.getType().equals(itemStack.getType()))
            {
                // Clearing empties the whole slot regardless of how many items it held. The
                // overshoot from that is settled after the loop.
                player.getInventory().clear(slot);
                removedItems += item.getAmount();
            }
        }
        // give back the surplus taken from the last cleared stacks
        if(removedItems > amount) {
            // Example: amount 9 with stacks of 5 and 64 in that order. The 5 gives 5 removed, then
            // the 64 gives 69, and the next pass breaks. sub is 60, so addItem is called 60 times
            // with itemStack.
            int sub = removedItems - amount;

            // Counts down from sub to zero, one addItem call per surplus unit. Each call puts back
            // as many items as itemStack holds.
            for(int i = sub;i!=0;i--)
            {
                player.getInventory().addItem(itemStack);
            }
            // Returning here skips the shortfall check, which could not apply once removedItems
            // has passed amount.
            return;
        }
        // Reached when the whole inventory held fewer than amount. Everything cleared is put back,
        // one addItem call per removed unit, and the player is told. No partial removal is kept.
        if(removedItems < amount) {
            // Counting down from removedItems means a total of zero makes no calls and goes
            // straight to the message.
            for(int i = removedItems;i!=0;i--) {
                player.getInventory().addItem(itemStack);
            }
            // The callers above check contains first, so they normally do not reach this message.
            player.sendMessage("§cNot enough items to remove!");
        }
    }
}
