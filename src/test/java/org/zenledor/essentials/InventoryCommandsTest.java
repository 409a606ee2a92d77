/*
 * Covers the item and window commands: /give and /i, /invsee, the /recipes menu, /clear, /work,
 * /ec and /skull. A click is scripted as "click <slot>" on the window the player has open. Lines
 * beginning with "* " report what happened on the server, such as windows opening and closing or
 * items dropping. Results are checked there or read straight from the players' inventories.
 */
package org.zenledor.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

/** Commands and clicks on inventories. */
public class InventoryCommandsTest extends ServerTestBase {

	@Test
	public void giveFillsTheTargetsInventory() throws Exception {
		// 70 diamonds overflow one stack of 64, so slot 0 holds 64 and slot 1 the remaining 6.
		run("join Alice", "join Bob", "op Alice", "Alice /i Bob DIAMOND 70", "Alice /give Bob DIRT 1");
		assertEquals("[0 DIAMOND x64] [1 DIAMOND x6]", player("Bob").getInventory().toString().replace("Inventory of Bob: ", ""));
		// An amount that is not a number prints the syntax to Alice and sends nothing to Bob.
		String printed = run("Alice /give Bob DIAMOND many");
		assertTrue(printed.contains("[Alice] §l /give <player> <item> <amount>"));
		assertFalse(printed.contains("[Bob]"));
	}

	@Test
	public void invseeShowsTheTargetsInventoryUntilAClickClosesIt() throws Exception {
		run("join Alice", "join Bob", "op Alice", "Alice /give Bob STICK 2");
		// The opened window lists Bob's inventory, with his two sticks in slot 0.
		assertTrue(run("Alice /invsee Bob").contains("* Alice opened Inventory of Bob: [0 STICK x2]"));
		// Alice is listed in Essentials.invsee while the window is open. A click closes it and
		// drops her from the list.
		assertTrue(Essentials.invsee.contains(player("Alice")));
		assertTrue(run("Alice click 0").contains("* Alice closed Inventory of Bob"));
		assertFalse(Essentials.invsee.contains(player("Alice")));
		// The click took nothing: Bob still has both sticks.
		assertTrue(player("Bob").getInventory().contains(Material.STICK, 2));
	}

	@Test
	public void recipesCraftsFromTheClickersInventory() throws Exception {
		run("join Alice", "op Alice", "Alice /give Alice DIAMOND 9", "Alice /recipes");
		// The first click opens the "Recipes-Size" window, whose slot 0 offers one diamond block.
		assertTrue(run("Alice click 0").contains("* Alice opened §eRecipes-Size: [0 DIAMOND_BLOCK x1 \"§b1x DIAMOND_BLOCK\"]"));
		run("Alice click 0");
		// Clicking slot 0 crafts: all 9 diamonds are used up and one diamond block is added.
		assertTrue(player("Alice").getInventory().contains(Material.DIAMOND_BLOCK, 1));
		assertFalse(player("Alice").getInventory().contains(Material.DIAMOND, 1));
	}

	@Test
	public void recipesDropsTheResultThatNoLongerFits() throws Exception {
		// 2240 cobblestone is 35 stacks of 64, so with one stack of diamonds all 36 main slots are
		// full.
		run("join Alice", "op Alice", "Alice /give Alice DIAMOND 64", "Alice /give Alice COBBLESTONE 2240", "Alice /recipes", "Alice click 0");
		// Crafting takes 9 diamonds, leaving 64 − 9 = 55 still in their slot. The block has no
		// room and is dropped at the player's place instead.
		assertTrue(run("Alice click 0").contains("* DIAMOND_BLOCK x1 dropped at world 0.5 64.0 0.5"));
		assertTrue(player("Alice").getInventory().contains(Material.DIAMOND, 55));
	}

	@Test
	public void recipesRefusesWithTooLittleMaterial() throws Exception {
		// The short "/reci" reaches the recipes menu too, as the closing line checked below shows.
		run("join Alice", "op Alice", "Alice /give Alice DIAMOND 2", "Alice /reci", "Alice click 3");
		String printed = run("Alice click 0");
		// Two diamonds are too little: the player gets a refusal and the window closes.
		assertTrue(printed.contains("[Alice] §4You do not have enough §6material §4in your inventory!"));
		assertTrue(printed.contains("* Alice closed §eRecipes-Size"));
		// Nothing was taken and no diamond sword was made.
		assertTrue(player("Alice").getInventory().contains(Material.DIAMOND, 2));
		assertFalse(player("Alice").getInventory().contains(Material.DIAMOND_SWORD, 1));
	}

	@Test
	public void clearEmptiesTheInventory() throws Exception {
		run("join Alice", "join Bob", "op Alice", "Alice /give Alice STICK 5", "Alice /give Bob STICK 5");
		// /clear empties the sender's own inventory and sends him the confirmation.
		assertTrue(run("Alice /clear").contains("[Alice] §7Your §6inventory §7has been §6emptied!"));
		assertFalse(player("Alice").getInventory().contains(Material.STICK, 1));
		// With a name, the op empties Bob's inventory as well.
		run("Alice /clearinventory Bob");
		assertFalse(player("Bob").getInventory().contains(Material.STICK, 1));
	}

	@Test
	public void workbenchOpensACraftingWindow() throws Exception {
		run("join Alice", "op Alice", "Alice /work");
		// /work opens a view whose top inventory is a crafting grid.
		assertEquals(InventoryType.WORKBENCH, player("Alice").getOpenInventory().getTopInventory().getType());
	}

	@Test
	public void enderchestOpensTheTargetsEnderChest() throws Exception {
		run("join Alice", "join Bob", "op Alice", "Alice /ec Bob");
		// assertSame shows that Alice's window is Bob's own ender chest object.
		assertSame(player("Bob").getEnderChest(), player("Alice").getOpenInventory().getTopInventory());
		// Bob holds only essentials.enderchest, not the .others node, so naming Alice opens
		// nothing.
		run("perm Bob essentials.enderchest", "Bob /enderchest Alice");
		assertNull(player("Bob").getOpenInventory());
	}

	@Test
	public void skullGivesAPlayerHead() throws Exception {
		// "/skull Bob" runs first, so slot 0 holds Bob's head and slot 1 Alice's own.
		run("join Alice", "op Alice", "Alice /skull Bob", "Alice /skull");
		ItemStack head = player("Alice").getInventory().getItem(0);
		assertEquals(Material.SKULL_ITEM, head.getType());
		// Durability 3 is the data value the command uses for a player head.
		assertEquals(3, head.getDurability());
		assertEquals("Bob", ((SkullMeta) head.getItemMeta()).getOwner());
		assertEquals("Alice", ((SkullMeta) player("Alice").getInventory().getItem(1).getItemMeta()).getOwner());
	}
}
