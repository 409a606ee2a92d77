/*
 * Checks name bans and pardons, the vanish toggle together with what /seen reports, and /broadcast
 * reaching every player and the console. Ban state is read straight from the server's name ban
 * list.
 */
package org.zenledor.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.junit.Test;
import org.zenledor.essentials.commands.VanishCommand;

/** Bans, vanish and broadcasts. */
public class ModerationTest extends ServerTestBase {

	@Test
	public void banKicksAndRefusesTheNameUntilUnban() throws Exception {
		run("join Alice", "join Bob", "op Alice");
		// The words after the name become the reason. It shows in the kick text and is stored on
		// the entry with Alice as the source.
		assertTrue(run("Alice /ban Bob cheating a lot").contains("* Bob kicked: §cYou were banned: §6cheating a lot"));
		BanEntry entry = Bukkit.getBanList(BanList.Type.NAME).getBanEntry("Bob");
		assertEquals("cheating a lot", entry.getReason());
		assertEquals("Alice", entry.getSource());
		// While the ban stands, Bob's join is refused.
		assertTrue(run("join Bob").contains("* Bob refused"));
		run("Alice /unban Bob");
		assertTrue(run("join Bob").contains("* Bob joined"));
	}

	@Test
	public void banAndUnbanWorkForOfflineNames() throws Exception {
		// Zed never joined, and the ban still goes onto the name list.
		run("join Alice", "op Alice", "Alice /ban Zed");
		assertTrue(Bukkit.getBanList(BanList.Type.NAME).isBanned("Zed"));
		// Without a name, /unban prints its syntax.
		assertTrue(run("Alice /unban").contains("[Alice] §cSyntax : /unban <player>"));
		run("Alice /unban Zed");
		// After /unban the name has no entry left.
		assertNull(Bukkit.getBanList(BanList.Type.NAME).getBanEntry("Zed"));
	}

	@Test
	public void seenShowsABan() throws Exception {
		run("join Alice", "join Bob", "op Alice");
		// The ban is put on the list directly, so only /seen is under test.
		Bukkit.getBanList(BanList.Type.NAME).addBan("Bob", "test", null, "test");
		assertTrue(run("Alice /seen Bob").contains("[Alice] §6Banned §8» §atrue"));
	}

	@Test
	public void vanishHidesFromEveryoneUntilToggledBack() throws Exception {
		// /v reaches vanish; afterwards neither Bob nor Carol can see Alice.
		run("join Alice", "join Bob", "join Carol", "op Alice", "Alice /v");
		assertFalse(player("Bob").canSee(player("Alice")) || player("Carol").canSee(player("Alice")));
		assertTrue(run("Alice /seen Alice").contains("[Alice] §6Vanish §8» §atrue"));
		// A second toggle shows Alice again and removes her from VanishCommand.vanish.
		run("Alice /vanish");
		assertTrue(player("Bob").canSee(player("Alice")));
		assertFalse(VanishCommand.vanish.contains(player("Alice")));
	}

	@Test
	public void broadcastReachesEveryPlayerAndTheConsole() throws Exception {
		run("join Alice", "join Bob", "op Alice");
		// The sender, the other player and the console each get the prefixed text.
		String printed = run("Alice /broadcast server restarts");
		assertTrue(printed.contains("[Bob] §8[§cBroadcast§8] §6server restarts"));
		assertTrue(printed.contains("[Alice] §8[§cBroadcast§8] §6server restarts"));
		assertTrue(printed.contains("[console] §8[§cBroadcast§8] §6server restarts"));
		// The console may run /broadcast, and with no message it gets the syntax line.
		assertTrue(run("console /broadcast").contains("[console] §cSyntax : /broadcast <message>"));
	}
}
