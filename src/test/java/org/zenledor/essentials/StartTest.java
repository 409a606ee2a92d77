/*
 * Checks what Essentials does at start and on reload: the files it writes into an empty plugins
 * folder, the executor bound to every command named in plugin.yml, that an existing config is
 * kept, that a failed update check does not stop the start, and that /essentials reload rereads
 * config.yml. Tests that need their own config call start(config). That call replaces the server
 * started by the base's @Before and first deletes the plugins folder again.
 */
package org.zenledor.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;
import org.zenledor.essentials.commands.GIVECommand;

/** The start, the update check and /essentials reload. */
public class StartTest extends ServerTestBase {

	@Test
	public void startWritesItsFilesAndResolvesEveryCommand() throws Exception {
		// Calling run with no lines only collects what the start itself printed.
		assertTrue(run().contains("[console] Essentials §7loading..."));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/Essentials/config.yml"));
		// A default config holds exactly these three keys, in this order, and all of them are
		// false.
		assertEquals("[AutoUpdate, NoBots, DSGVO]", config.getKeys(false).toString());
		assertFalse(config.getBoolean("AutoUpdate") || config.getBoolean("NoBots") || config.getBoolean("DSGVO"));
		assertTrue(new File("plugins/Essentials/data.yml").isFile());
		YamlConfiguration messages = YamlConfiguration.loadConfiguration(new File("plugins/Essentials/messages.yml"));
		// A deep key list names the section commands before its children; removing that entry
		// leaves just the three message paths.
		assertEquals("[commands.back, commands.clearinventory, commands.money]", messages.getKeys(true).toString().replace("commands, ", ""));

		// The plugin.yml on the test class path is the same description the server reads at start.
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		// Each declared command must have an executor; the command's name is the failure message,
		// so a missing binding names itself.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			assertNotNull("/" + name, Bukkit.getServer().getPluginCommand((String) name).getExecutor());
		}
		// The alias i is expected to reach the give command's executor.
		assertTrue(Bukkit.getServer().getPluginCommand("i").getExecutor() instanceof GIVECommand);
	}

	@Test
	public void anExistingConfigIsNotOverwritten() throws Exception {
		start("DSGVO: true\n");
		// The file stays exactly as written, so no defaults are merged into an existing config.
		assertEquals("DSGVO: true\n", read("plugins/Essentials/config.yml"));
	}

	@Test
	public void anUnreachableUpdateEndpointIsReportedAndTheStartGoesOn() throws Exception {
		// The request goes to a closed port on this machine instead of the endpoint.
		try (ServerSocket closed = new ServerSocket(0)) {
			// Port 0 lets the system choose a free port; the socket closes at the end of this
			// block, before the start, so nothing listens there.
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			// The proxy properties are cleared in finally, so later HTTPS connections in the same
			// JVM avoid the dead port even if start throws.
			start("AutoUpdate: true\n");
		} finally {
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
		String printed = run();
		// Passing printed as the failure message shows the whole output on failure. The failure
		// line is expected alongside the up-to-date notice and the loading line.
		assertTrue(printed, printed.contains("[console] §cFaild: "));
		assertTrue(printed.contains("[console] §aEssentials is up do date!"));
		assertTrue(printed.contains("[console] Essentials §7loading..."));
	}

	@Test
	public void reloadRereadsTheConfig() throws Exception {
		run("join Alice", "op Alice");
		write("plugins/Essentials/config.yml", "DSGVO: true\n");
		// Writing the file changes nothing before the reload, so the IP line is still absent here.
		assertFalse(run("Alice /seen Alice").contains("§6IP"));
		assertTrue(run("Alice /essentials reload").contains("[Alice] §aThe config was reloaded!"));
		// After the reload DSGVO is true, and /seen adds the IP line with the address of Alice's
		// connection.
		assertTrue(run("Alice /seen Alice").contains("[Alice] §6IP §8» §c/127.0.0.1"));
	}
}
