/*
 * Checks Essentials commands that act on one player's own state by feeding console lines through
 * ServerTestBase.run, then reading the printed text or the Bukkit Player objects. Every test
 * starts on a new server with a fresh plugins folder, so the players, permission nodes and ops
 * that "join", "perm" and "op" lines set exist only inside that test. Printed lines carry the
 * receiver's name in brackets. run returns only what was printed since its previous call, so a
 * test calls run separately wherever it needs one command's answer on its own.
 */
package org.zenledor.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.junit.Test;

/** Commands about one player's own state. */
public class PlayerCommandsTest extends ServerTestBase {

	@Test
	public void msgReachesTheTarget() throws Exception {
		// One run gathers three cases: a delivered message, a target that is not online and a
		// missing message text; each assertion below picks its own answer out of the shared
		// output.
		String printed = run("join Alice", "join Bob", "Alice /msg Bob hello there", "Alice /msg Nobody hi", "Alice /msg Bob");
		// The delivered text is expected in Bob's output, with the sender's name first and "me" as
		// the receiver.
		assertTrue(printed.contains("[Bob] §8[§cAlice§8] §r§o-> §8[§eme§8] §7» §6hello there"));
		assertTrue(printed.contains("[Alice] §cThe player is not online!"));
		assertTrue(printed.contains("[Alice] §cSyntax : /msg <player>"));
		// The console is not a player, so /msg is expected to refuse it even though Bob is online.
		assertTrue(run("console /msg Bob hi").contains("[console] §cyou not a player!"));
	}

	@Test
	public void flyTogglesForTheSenderOrAnother() throws Exception {
		// Alice is op, while Bob holds only essentials.fly; Alice's first /fly turns her flight
		// on.
		run("join Alice", "join Bob", "perm Bob essentials.fly", "op Alice", "Alice /fly");
		assertTrue(player("Alice").isFlying());
		// A second /fly turns Alice's flight back off, and /fly Bob turns Bob's flight on, with
		// allow-flight set as well.
		run("Alice /fly", "Alice /fly Bob");
		assertFalse(player("Alice").isFlying());
		assertTrue(player("Bob").isFlying() && player("Bob").getAllowFlight());
		// With essentials.fly alone, Bob is not expected to reach another player: Alice, grounded
		// just before, must still not be flying.
		run("Bob /fly Alice");
		assertFalse(player("Alice").isFlying());
	}

	@Test
	public void speedSetsTheWalkSpeed() throws Exception {
		// The node essentials.speed.2 allows level 2 only, which the assertion expects as a walk
		// speed of 0.5.
		run("join Alice", "perm Alice essentials.speed.2", "Alice /speed 2");
		assertEquals(0.5f, player("Alice").getWalkSpeed(), 0);
		// Level 3 has no node of its own and level 9 lies outside 1 to 8; both are refused and
		// leave the speed at 0.5.
		String printed = run("Alice /speed 3", "Alice /speed 9");
		assertTrue(printed.contains("[Alice] §4You have no permissions!"));
		assertTrue(printed.contains("[Alice] §cSyntax : /speed <1-8>"));
		assertEquals(0.5f, player("Alice").getWalkSpeed(), 0);
		// The wildcard node opens every level: 7 is expected above 0.9, and 8 at exactly 1, the
		// top of Bukkit's walk speed range.
		run("perm Alice essentials.speed.*", "Alice /speed 7");
		assertTrue(player("Alice").getWalkSpeed() > 0.9f);
		run("Alice /speed 8");
		assertEquals(1f, player("Alice").getWalkSpeed(), 0);
	}

	@Test
	public void gamemodeSetsTheModeOfTheSenderOrAnother() throws Exception {
		// /gm 1 is expected to mean CREATIVE, and /gamemode 3 with a player name SPECTATOR, with
		// the notice going to that player.
		run("join Alice", "join Bob", "op Alice", "Alice /gm 1");
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		assertTrue(run("Alice /gamemode 3 Bob").contains("[Bob] §7Your §6gamemode §7has been switched to §6SPECTATOR"));
		run("Alice /creative Bob");
		assertEquals(GameMode.CREATIVE, player("Bob").getGameMode());
		// A target that is not online is answered to the sender only.
		assertTrue(run("Alice /gm 1 Nobody").contains("[Alice] §cThe player is not online!"));
	}

	@Test
	public void survivalNeedsOnlyItsOwnNode() throws Exception {
		// Bob holds only the creative node, so /creative works, but /survival is refused until its
		// own node is added.
		run("join Bob", "perm Bob essentials.gamemode.creative", "Bob /creative");
		assertTrue(run("Bob /survival").contains("[Bob] §4you dosen't have permission to this!"));
		run("perm Bob essentials.gamemode.survival", "Bob /survival");
		assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
	}

	@Test
	public void xpGivesRemovesAndShowsLevels() throws Exception {
		// Giving 20 levels and then taking 4 leaves Bob at level 16.
		run("join Alice", "join Bob", "op Alice", "Alice /xp give Bob 20", "Alice /xp remove Bob 4");
		assertEquals(16, player("Bob").getLevel());
		assertTrue(run("Alice /xp show Bob").contains("[Alice] §7XP from §eBob§8: §642"));
		// A bare /xp and a level that is not a number both fall back to the same syntax line.
		assertTrue(run("Alice /xp").contains("[Alice] §cSyntax : /xp give/remove/show <player> <levels>"));
		assertTrue(run("Alice /xp give Bob lots").contains("[Alice] §cSyntax : /xp give/remove/show <player> <levels>"));
	}

	@Test
	public void getposTellsThePosition() throws Exception {
		run("join Alice", "join Bob", "op Alice", "Bob move 3 70 -2");
		// Alice never moved, so she stands at a new player's position, 0.5 64.0 0.5. Her own line
		// and the line for another player are formatted differently, so each one is matched in
		// full.
		assertTrue(run("Alice /getpos").contains("[Alice] §6Location §aX: 0.5, §aY: 64.0§a, Z: 0.5"));
		assertTrue(run("Alice /getpos Bob").contains("[Alice] §6Bob Location §aX: 3.0§a Y: 70.0§a Z: -2.0"));
	}

	@Test
	public void seenShowsTheStatusLines() throws Exception {
		run("join Alice", "join Bob", "op Alice");
		String printed = run("Alice /seen Bob");
		// A fresh player is expected to have full hunger of 20 and to be neither banned nor
		// vanished.
		assertTrue(printed.contains("[Alice] §6Hunger §8» §c20"));
		assertTrue(printed.contains("[Alice] §6Banned §8» §cfalse"));
		assertTrue(printed.contains("[Alice] §6UUID §8» §c" + player("Bob").getUniqueId()));
		assertTrue(printed.contains("[Alice] §6Vanish §8» §cfalse"));
		// With the default config, where DSGVO is false, no IP line is shown; StartTest's reload
		// test shows the line once DSGVO is true.
		assertFalse(printed.contains("§6IP"));
		assertTrue(run("Alice /seen").contains("[Alice] §cSyntax : /seen <player>"));
	}

	@Test
	public void healAndFeedRestoreHealthOrFood() throws Exception {
		run("join Alice", "join Bob", "op Alice");
		// Health and food are lowered on the Player directly, so /heal and /feed have something to
		// restore.
		player("Bob").setHealth(5);
		player("Bob").setFoodLevel(3);
		assertTrue(run("Alice /heal Bob").contains("[Bob] §7You have been §6healed!"));
		assertEquals(20, player("Bob").getHealth(), 0);
		// /heal is expected to restore health only, leaving food at 3.
		assertEquals(3, player("Bob").getFoodLevel());
		// With essentials.feed, Bob may feed himself, and /feed brings his food back to 20.
		run("perm Bob essentials.feed", "Bob /feed", "Bob /heal");
		assertEquals(20, player("Bob").getFoodLevel());
		// Only the answer to Alice is checked here: her target is not online.
		assertTrue(run("Bob /feed Alice", "Alice /feed Nobody").contains("[Alice] §cThe player is not online!"));
	}

	@Test
	public void pingIsReadFromThePlayerHandle() throws Exception {
		// The assertions expect Bob, whose join line ends in 42, to show a ping of 42ms, and
		// Alice, who joined with no extra values, to show 0ms.
		run("join Alice", "join Bob 127.0.0.2 42", "op Alice");
		assertTrue(run("Alice /ping Bob").contains("[Alice] §7Ping of §6Bob§7: §642ms"));
		assertTrue(run("Alice /ping").contains("[Alice] §7Your ping: §60ms"));
	}
}
