/*
 * Checks Essentials commands that move players or change worlds and time: jail, back, suicide,
 * world, warps, the tp family, tpa with tpaccept, day and night, and the tick rate shown by
 * /memory. Positions are compared as one text built by place, so each assertion checks the world
 * and all coordinates together. On a new server, a player who has not moved stands at world 0.5
 * 64.0 0.5, and the worlds world, world_nether and world_the_end exist.
 */
package org.zenledor.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.Test;

/** Places, worlds and ticks. */
public class TravelTest extends ServerTestBase {

	/**
	 * Joins the world name and the three coordinates, leaving out yaw and pitch. A double prints
	 * with a decimal point, so "move 5 64 5" reads back as 5.0 64.0 5.0.
	 */
	private static String place(String name) {
		Location location = player(name).getLocation();
		return location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ();
	}

	@Test
	public void aJailedPlayerCannotMoveUntilFreed() throws Exception {
		// Bob's move after /jail is expected to be undone, which leaves him at spawn.
		run("join Alice", "join Bob", "op Alice", "Alice /jail Bob", "Bob move 5 64 5");
		assertEquals("world 0.5 64.0 0.5", place("Bob"));
		// A second /jail on the same player frees him, so his next move holds.
		assertTrue(run("Alice /jail Bob", "Bob move 5 64 5").contains("[Bob] §7you no longer in §6a jail!"));
		assertEquals("world 5.0 64.0 5.0", place("Bob"));
	}

	@Test
	public void memoryMeasuresTheTicks() throws Exception {
		run("join Alice", "op Alice");
		// Thirty ticks 50 ms apart take about 1.5 seconds, the pace of a server running 20 ticks
		// per second.
		for (int i = 0; i < 30; i++) {
			console.tick();
			Thread.sleep(50);
		}
		// The colour code before the value may vary, and the decimal separator depends on the
		// locale. The pattern therefore allows any character after § and a comma in the number.
		Matcher tps = Pattern.compile("TicksPerSecond: §.([0-9.,]+) §8\\| §6Ram: §a\\d+").matcher(run("Alice /memory"));
		assertTrue(tps.find());
		// The measured rate must lie within 2 of 20.
		assertEquals(20, Double.parseDouble(tps.group(1).replace(',', '.')), 2);
	}

	@Test
	public void dayAndNightSetTheWorldTime() throws Exception {
		// /night without a world name is expected to set the time to 18000 in world_the_end and,
		// as checked below, in world too.
		run("join Alice", "op Alice", "Alice /night");
		assertEquals(18000, Bukkit.getWorld("world_the_end").getTime());
		// /day with a world name changes only that world: the nether goes to 0, while world keeps
		// 18000.
		run("Alice /day world_nether");
		assertEquals(0, Bukkit.getWorld("world_nether").getTime());
		assertEquals(18000, Bukkit.getWorld("world").getTime());
		assertTrue(run("Alice /day nowhere").contains("[Alice] §cThis world does not exist!"));
		// /day without a name sets world back to 0.
		run("Alice /day");
		assertEquals(0, Bukkit.getWorld("world").getTime());
	}

	@Test
	public void backLeadsToThePlaceOfDeath() throws Exception {
		// Alice dies at 10 70 -4 and respawns at spawn; /back must then return her to where she
		// died.
		run("join Alice", "op Alice", "Alice move 10 70 -4");
		assertTrue(run("Alice die").contains("[Alice] §7To get to your §6mortal place, §7use §c/back"));
		assertEquals("world 0.5 64.0 0.5", place("Alice"));
		assertTrue(run("Alice /back").contains("[Alice] §7You were §6teleported!"));
		assertEquals("world 10.0 70.0 -4.0", place("Alice"));
	}

	@Test
	public void backWithoutADeathIsAnError() throws Exception {
		run("join Nia", "op Nia");
		// A player who never died has no place stored for /back.
		assertTrue(run("Nia /back").contains("[Nia] §cYou have no place to go back to!"));
	}

	@Test
	public void suicideKillsTheSender() throws Exception {
		run("join Alice", "op Alice", "Alice move 1 2 3");
		// /suicide is expected to kill the sender and respawn them at spawn.
		assertTrue(run("Alice /suicide").contains("* Alice died and respawned at world 0.5 64.0 0.5"));
		// The death from /suicide is recorded like any other, so /back leads to 1.0 2.0 3.0.
		run("Alice /back");
		assertEquals("world 1.0 2.0 3.0", place("Alice"));
	}

	@Test
	public void worldLeadsToAWorldsSpawn() throws Exception {
		run("join Alice", "op Alice", "Alice /world world_the_end");
		// /world leads to that world's own spawn, which for world_the_end is expected at 100.5
		// 49.0 0.5.
		assertEquals("world_the_end 100.5 49.0 0.5", place("Alice"));
		assertTrue(run("Alice /world nowhere").contains("[Alice] §cThis world does not exist!"));
	}

	@Test
	public void warpsAreKeptInWarpsYml() throws Exception {
		// The warp is set in the nether and used from world, so it must carry its world name.
		run("join Alice", "op Alice", "Alice /world world_nether", "Alice move 7 65 8", "Alice /setwarp home", "Alice /world world");
		// warps.yml keeps each warp as a block-style section, under the warp's name, holding the
		// world name and the coordinates.
		assertTrue(read("plugins/Essentials/warps.yml").contains("home:\n  world: world_nether\n  x: 7.0\n  y: 65.0\n  z: 8.0"));
		assertTrue(run("Alice /warps").contains("[Alice] §7Warps: §6home"));
		run("Alice /warp home");
		assertEquals("world_nether 7.0 65.0 8.0", place("Alice"));
		assertTrue(run("Alice /warp nowhere").contains("[Alice] §cThis warp does not exist!"));
	}

	@Test
	public void tpallBringsEveryoneElse() throws Exception {
		// /tpall is expected to bring every other player to the sender's place at 9 9 9.
		run("join Alice", "join Bob", "join Carol", "op Alice", "Alice move 9 9 9", "Alice /tpall");
		assertEquals("world 9.0 9.0 9.0", place("Bob"));
		assertEquals("world 9.0 9.0 9.0", place("Carol"));
	}

	@Test
	public void tpMovesTheSenderOrOnePlayerToAnother() throws Exception {
		// /tp with one name moves the sender to that player.
		run("join Alice", "join Bob", "join Carol", "op Alice", "Bob move 2 64 2", "Alice /tp Bob");
		assertEquals("world 2.0 64.0 2.0", place("Alice"));
		// With two names, the first player goes to the second, here Carol to Bob at 2 64 2.
		run("Carol move 3 64 3", "Alice /tp Carol Bob");
		assertEquals("world 2.0 64.0 2.0", place("Carol"));
		assertTrue(run("Alice /tp Nobody").contains("[Alice] §cThe player is not online!"));
		// Bob holds only essentials.tpo. /tpo takes him to Carol, who has stood at 2 64 2 since
		// the previous teleport.
		run("perm Bob essentials.tpo", "Bob move 4 64 4", "Bob /tpo Carol");
		assertEquals("world 2.0 64.0 2.0", place("Bob"));
	}

	@Test
	public void tpaWaitsForTpaccept() throws Exception {
		run("join Alice", "join Bob", "op Alice", "op Bob", "Alice move 6 64 6");
		// Accepting without a pending request from that player is refused.
		assertTrue(run("Alice /tpaccept Bob").contains("[Alice] §cThere is no teleport request from this player!"));
		// The request is announced to its target, and the requester stays in Essentials.teleport
		// until it is accepted.
		assertTrue(run("Bob /tpa Alice").contains("[Alice] §6Bob §7wants to teleport to you. Accept with §6/tpaccept Bob"));
		assertTrue(Essentials.teleport.contains(player("Bob")));
		run("Alice /tpaccept Bob");
		assertEquals("world 6.0 64.0 6.0", place("Bob"));
		// Accepting moves the requester to the target and removes the requester from
		// Essentials.teleport.
		assertFalse(Essentials.teleport.contains(player("Bob")));
	}
}
