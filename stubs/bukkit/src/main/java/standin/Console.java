/* Part of the server stand-in (stubs/bukkit): not a server, only what Essentials needs to run and be tried. */
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Location;
import org.bukkit.command.ConsoleCommandSender;

/**
 * The program's start: loads the plug-in, then runs 20 ticks a second and takes one line of
 * standard input per tick (see README.md for the lines). It is also the console's command sender.
 */
public class Console implements ConsoleCommandSender {
	private final PrintStream out;
	private final StandinServer server;

	public Console(PrintStream out) {
		this.out = out;
		this.server = new StandinServer(this);
	}

	public static void main(String[] args) throws Exception {
		final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(new Runnable() {
			public void run() {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
					for (String line = in.readLine(); line != null; line = in.readLine()) {
						lines.put(line);
					}
				} catch (IOException | InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		reader.setDaemon(true);
		reader.start();
		Console console = new Console(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		console.start();
		long next = System.nanoTime();
		while (reader.isAlive() || !lines.isEmpty()) {
			console.tick();
			String line = lines.poll();
			if (line != null) {
				console.handle(line);
			}
			next += 50000000L;
			long wait = next - System.nanoTime();
			if (wait > 0) {
				Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
			}
		}
		console.stop();
	}

	public void start() throws ReflectiveOperationException {
		server.loadPlugin();
	}

	public void stop() {
		server.disablePlugins();
	}

	public void tick() {
		server.tick();
	}

	void print(String line) {
		out.println(line);
	}

	/** One console line. */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].isEmpty()) {
				return;
			} else if (words[0].equals("join")) {
				server.join(words[1], words.length > 2 ? words[2] : "127.0.0.1", words.length > 3 ? Integer.parseInt(words[3]) : 0);
			} else if (words[0].equals("op")) {
				server.op(words[1]);
			} else if (words[0].equals("perm")) {
				server.grant(words[1], words[2]);
			} else if (words[0].equals("console") && words[1].startsWith("/")) {
				server.dispatch(this, line.substring(line.indexOf('/') + 1));
			} else if (words[0].equals("quit")) {
				server.leave(player(words[1]), "left");
			} else {
				StandinPlayer player = player(words[0]);
				if (words[1].startsWith("/")) {
					server.dispatch(player, line.substring(line.indexOf('/') + 1));
				} else if (words[1].equals("move")) {
					player.move(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				} else if (words[1].equals("die")) {
					player.setHealth(0);
				} else if (words[1].equals("click")) {
					player.click(Integer.parseInt(words[2]));
				} else if (words[1].equals("close")) {
					player.closeInventory();
				} else if (words[1].equals("inv")) {
					print("* " + player.getInventory());
				} else {
					throw new IllegalArgumentException(words[1]);
				}
			}
		} catch (UnknownHostException | RuntimeException e) {
			print("* cannot do \"" + line + "\": " + e.getMessage());
		}
	}

	private StandinPlayer player(String name) {
		StandinPlayer player = (StandinPlayer) server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		// Every node gives true here, even one registered with a false default, which Bukkit's
		// console sender refuses.
		return true;
	}

	@Override
	public void sendMessage(String message) {
		print("[console] " + message);
	}
}
