/*
 * Checks the balance commands. Each test scripts joins, op grants and typed commands through run,
 * then checks the printed lines, which begin with the receiver in brackets, or the text of
 * data.yml. The console is never used here.
 */
package org.zenledor.essentials;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Balances kept in data.yml. */
public class EconomyTest extends ServerTestBase {

	@Test
	public void moneyShowsTheOwnBalanceOrAnothers() throws Exception {
		run("join Alice", "join Bob", "op Alice", "Alice /eco set Bob 7");
		// "§60" is the colour code §6 followed by the amount 0: Alice's balance was never set.
		assertTrue(run("Alice /balance").contains("[Alice] §aYour balance: §60"));
		assertTrue(run("Alice /coins Bob").contains("[Alice] §aBalance of Bob: §67"));
		// Bob is not op. He names Alice, yet the expected text is his own balance of 7.
		assertTrue(run("Bob /money Alice").contains("[Bob] §aYour balance: §67$"));
	}

	@Test
	public void ecoChangesBalancesInDataYml() throws Exception {
		run("join Alice", "join Carl", "op Alice", "Alice /eco set Carl 10", "Alice /eco add Carl 5", "Alice /eco get Carl 1",
				"Alice /eco remove Carl 6");
		assertTrue(read("plugins/Essentials/data.yml").contains("Carl: 10"));
		// /eco without a name lists every stored balance as name:amount$ followed by a comma.
		assertTrue(run("Alice /eco get").contains("[Alice] Carl:10$,"));
		run("Alice /eco set Carl 0");
		// With the balance at 0, removing 1 is refused rather than going negative.
		assertTrue(run("Alice /eco remove Carl 1").contains("[Alice] §cThe player already has the minimum amount of money!"));
		assertTrue(run("Alice /eco set Carl").contains("[Alice] §cSyntax : /eco (get)/set/remove/add <player> <amount>"));
		assertTrue(run("Alice /eco add Nobody 5").contains("[Alice] §cThe player is not online!"));
	}

	@Test
	public void payMovesMoneyOnlyWhenThereIsEnough() throws Exception {
		run("join Alice", "join Dora", "op Alice", "op Dora", "Alice /eco set Dora 10", "Alice /eco set Alice 0");
		assertTrue(run("Dora /pay Alice 4").contains("[Alice] §aYou got from §eDora §64$!"));
		// After the first payment Dora has 6. So 7 is too much, 0 and -3 are answered with the
		// syntax line, and Nobody is offline.
		String printed = run("Dora /pay Alice 7", "Dora /pay Alice 0", "Dora /pay Alice -3", "Dora /pay Nobody 1");
		assertTrue(printed.contains("[Dora] §cYou do not have enough money!"));
		assertTrue(printed.contains("[Dora] §cSyntax : /pay <player> <amount>"));
		assertTrue(printed.contains("[Dora] §cThe player is not online!"));
		// Only the first payment went through: Dora 10 − 4 = 6 and Alice 0 + 4 = 4.
		assertTrue(read("plugins/Essentials/data.yml").contains("Dora: 6"));
		assertTrue(read("plugins/Essentials/data.yml").contains("Alice: 4"));
	}
}
