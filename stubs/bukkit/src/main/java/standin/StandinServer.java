/* Part of the server stand-in (stubs/bukkit): not a server, only what Essentials needs to run and be tried. */
package standin;

import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The server, its plug-in manager and its scheduler in one: players, worlds, commands, events, ticks. */
public class StandinServer implements Server, PluginManager, BukkitScheduler, ItemFactory {
	private final Console console;
	private final List<Player> players = new ArrayList<>();
	private final List<World> worlds = new ArrayList<>();
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<long[]> taskTimes = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final Map<BanList.Type, BanList> banLists = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, Set<String>> permissions = new HashMap<>();
	private long currentTick;

	StandinServer(Console console) {
		this.console = console;
		worlds.add(new StandinWorld(this, "world", 0.5, 64, 0.5));
		worlds.add(new StandinWorld(this, "world_nether", 0.5, 64, 0.5));
		worlds.add(new StandinWorld(this, "world_the_end", 100.5, 49, 0.5));
		banLists.put(BanList.Type.NAME, new StandinBanList());
		banLists.put(BanList.Type.IP, new StandinBanList());
		Bukkit.setServer(this);
	}

	void print(String line) {
		console.print(line);
	}

	static String describe(Location location) {
		return location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ();
	}

	/** Reads plugin.yml from the class path, builds its main class and its commands, then enables it. */
	@SuppressWarnings("unchecked")
	void loadPlugin() throws ReflectiveOperationException {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugins.put(plugin.getName(), plugin);
		Object section = description.get("commands");
		for (String name : section instanceof Map ? ((Map<String, Object>) section).keySet() : Collections.<String>emptySet()) {
			PluginCommand command = new PluginCommand(name, plugin);
			command.setUsage(description.getString("commands." + name + ".usage"));
			commands.put(name.toLowerCase(), command);
		}
		plugin.onEnable();
	}

	void disablePlugins() {
		for (Plugin plugin : plugins.values()) {
			plugin.onDisable();
		}
	}

	/** A command line without its slash, from a player or the console. */
	void dispatch(CommandSender sender, String commandLine) {
		// Only command names from plugin.yml are known, with no aliases and no command events.
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	Player join(String name, String address, int ping) throws UnknownHostException {
		// Only the name ban list can refuse a join here; the IP list is not checked. No login
		// event fires before the join event.
		BanList bans = getBanList(BanList.Type.NAME);
		if (bans.isBanned(name)) {
			print("* " + name + " refused (banned: " + bans.getBanEntry(name).getReason() + ")");
			return null;
		}
		if (getPlayer(name) != null) {
			print("* " + name + " is online already");
			return null;
		}
		Player player = new StandinPlayer(this, name, new InetSocketAddress(InetAddress.getByName(address), 25565), ping);
		players.add(player);
		print("* " + name + " joined");
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	void leave(Player player, String how) {
		// No quit event fires here, unlike on Bukkit.
		if (players.remove(player)) {
			print("* " + player.getName() + " " + how);
		}
	}

	void op(String name) {
		ops.add(name.toLowerCase());
	}

	void grant(String name, String node) {
		if (!permissions.containsKey(name.toLowerCase())) {
			permissions.put(name.toLowerCase(), new HashSet<String>());
		}
		permissions.get(name.toLowerCase()).add(node);
	}

	/** An operator has every node; anyone else only those granted to it. */
	boolean hasPermission(String name, String node) {
		Set<String> granted = permissions.get(name.toLowerCase());
		return ops.contains(name.toLowerCase()) || granted != null && granted.contains(node);
	}

	/** One tick: every repeating task that is due runs. */
	void tick() {
		currentTick++;
		for (int i = 0; i < tasks.size(); i++) {
			long[] times = taskTimes.get(i);
			if (currentTick >= times[0]) {
				times[0] += times[1];
				tasks.get(i).run();
			}
		}
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		taskTimes.add(new long[] {currentTick + Math.max(1, delay), Math.max(1, period)});
		return tasks.size();
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(new ArrayList<>(players));
	}

	@Override
	public Player getPlayer(String name) {
		// Only the whole name, in any case, matches. Bukkit's getPlayer also takes the closest
		// name that starts with the given text.
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public List<World> getWorlds() {
		return Collections.unmodifiableList(worlds);
	}

	@Override
	public World getWorld(String name) {
		for (World world : worlds) {
			// The match here is case-sensitive, where Bukkit's getWorld ignores case.
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is taken. Bukkit throws for a chest size that is not a multiple of 9.
		return new StandinInventory(InventoryType.CHEST, size, title);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new StandinInventory(type, type.getDefaultSize(), title);
	}

	@Override
	public BanList getBanList(BanList.Type type) {
		return banLists.get(type);
	}

	/** To every player and the console; returns how many got it. */
	@Override
	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size() + 1;
	}

	@Override
	public ItemFactory getItemFactory() {
		return this;
	}

	@Override
	public ItemMeta getItemMeta(Material material) {
		// Every material gets a meta here, air too, for which Bukkit gives null.
		return new StandinItemMeta();
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found, and handlers have no priority, so they run in the order
		// they were registered. Bukkit also finds a listener's non-public handler methods.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	/** Hands the event to every handler that takes its type; a failing handler does not stop the others. */
	@Override
	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName());
					e.printStackTrace();
				}
			}
		}
	}
}
