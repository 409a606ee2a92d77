package org.zenledor.essentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;

import standin.Console;

/**
 * Starts the plug-in as the stand-in server loads it (plugin.yml, Essentials.onEnable) on a fresh
 * plugins folder, and feeds it console lines.
 */
public abstract class ServerTestBase {

	protected Console console;
	private ByteArrayOutputStream output;

	@Before
	public void start() throws Exception {
		start("");
	}

	/** A new server; config, where not empty, is written as plugins/Essentials/config.yml first. */
	protected void start(String config) throws Exception {
		delete(new File("plugins"));
		if (!config.isEmpty()) {
			new File("plugins/Essentials").mkdirs();
			write("plugins/Essentials/config.yml", config);
		}
		output = new ByteArrayOutputStream();
		console = new Console(new PrintStream(output, true, "UTF-8"));
		console.start();
	}

	/** Feeds the lines; returns all that was printed since the last call. */
	protected String run(String... lines) throws UnsupportedEncodingException {
		for (String line : lines) {
			console.handle(line);
		}
		String printed = output.toString("UTF-8");
		output.reset();
		return printed;
	}

	protected static Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	protected static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	protected static void write(String path, String text) throws IOException {
		Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
