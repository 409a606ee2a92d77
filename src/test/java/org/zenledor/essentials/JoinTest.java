/*
 * Checks what a join does. A new name gets a balance entry of 0 in data.yml, while a returning
 * player keeps his. With NoBots on, a second player from an address already online gets both
 * players from that address kicked. Vanished players stay hidden from a newcomer.
 */
package org.zenledor.essentials;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** What a join does. */
public class JoinTest extends ServerTestBase {

	@Test
	public void aNewPlayerGetsBalance0AndAReturningOneKeepsHis() throws Exception {
		// Alice's 30 survives a quit and rejoin, and Newton, never seen before, gets 0.
		run("join Alice", "op Alice", "Alice /eco set Alice 30", "quit Alice", "join Alice", "join Newton");
		assertTrue(read("plugins/Essentials/data.yml").contains("Newton: 0"));
		assertTrue(run("Alice /money").contains("[Alice] §aYour balance: §630"));
	}

	@Test
	public void noBotsKicksThePlayersOfTheJoiningAddressOnly() throws Exception {
		// Only this test passes the config text to start with NoBots on; the next test runs
		// without it.
		start("NoBots: true\n");
		// Distinct addresses, and one address rejoining after its player quit, cause no kick.
		assertFalse(run("join Alice 10.0.0.1", "join Bob 10.0.0.2", "quit Bob", "join Bob 10.0.0.2").contains("kicked"));
		String printed = run("join Mallory 10.0.0.1");
		assertTrue(printed.contains("* Alice kicked: §cBotting -> Alice"));
		assertTrue(printed.contains("* Mallory kicked: §cBotting -> Mallory"));
		assertFalse(printed.contains("Bob kicked"));
	}

	@Test
	public void noBotsOffLetsAnAddressJoinTwice() throws Exception {
		assertFalse(run("join Alice 10.0.0.1", "join Mallory 10.0.0.1").contains("kicked"));
	}

	@Test
	public void vanishedPlayersAreHiddenFromTheJoiner() throws Exception {
		run("join Alice", "op Alice", "Alice /vanish");
		assertTrue(run("join Bob").contains("* Alice hidden from Bob"));
		assertFalse(player("Bob").canSee(player("Alice")));
	}
}
