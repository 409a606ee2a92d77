/*
 * Main plugin class: on enable it may check for a newer release, prepares messages.yml, sets up
 * economy storage, starts a per-tick task and then registers five event listeners and the command
 * executors. The static instance is set first in onEnable so other classes can reach the plugin
 * through getInstance. messages.yml is read into the config field when the object is built, then
 * createMessages makes the file if absent and loadMessages writes default entries into it. The two
 * version methods send the same request; only isVersionOld compares the answer with the version
 * field.
 */
package org.zenledor.essentials;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.zenledor.essentials.commands.BackCommand;
import org.zenledor.essentials.commands.BanCommand;
import org.zenledor.essentials.commands.BroadcastCommand;
import org.zenledor.essentials.commands.ClearInventoryCommand;
import org.zenledor.essentials.commands.ENDERCHESTCommand;
import org.zenledor.essentials.commands.EconmyCommand;
import org.zenledor.essentials.commands.EssentialsCommand;
import org.zenledor.essentials.commands.FLYCommand;
import org.zenledor.essentials.commands.FeedHealCommand;
import org.zenledor.essentials.commands.GAMEMODECommand;
import org.zenledor.essentials.commands.GIVECommand;
import org.zenledor.essentials.commands.GetPositonCommand;
import org.zenledor.essentials.commands.INVSEECommand;
import org.zenledor.essentials.commands.JailCommand;
import org.zenledor.essentials.commands.MSGCommand;
import org.zenledor.essentials.commands.PingCommand;
import org.zenledor.essentials.commands.RECIPESCommand;
import org.zenledor.essentials.commands.SETWARPCommand;
import org.zenledor.essentials.commands.SPEEDCommand;
import org.zenledor.essentials.commands.SeenCommand;
import org.zenledor.essentials.commands.SkullCommand;
import org.zenledor.essentials.commands.SuzidCommand;
import org.zenledor.essentials.commands.TPALLCommand;
import org.zenledor.essentials.commands.TPCommand;
import org.zenledor.essentials.commands.TimeCommand;
import org.zenledor.essentials.commands.TpsCommand;
import org.zenledor.essentials.commands.VanishCommand;
import org.zenledor.essentials.commands.WORKBENCHCommand;
import org.zenledor.essentials.commands.WarpCommand;
import org.zenledor.essentials.commands.WorldCommand;
import org.zenledor.essentials.commands.XPCommand;
import org.zenledor.essentials.economy.EconmyAPI;
import org.zenledor.essentials.events.HandleInventoryClickEvent;
import org.zenledor.essentials.events.HandleInventoryCloseInventory;
import org.zenledor.essentials.events.HandlePlayerDeathEvent;
import org.zenledor.essentials.events.HandlePlayerJoinEvent;
import org.zenledor.essentials.events.HandlePlayerMoveEvent;
import org.zenledor.essentials.others.methods.TicksPerSecond;

public class Essentials extends JavaPlugin {

	private EconmyAPI api;
	/**
	 * Compared only after its first character is dropped, so "1.5" is matched as ".5".
	 */
	private String version = "1.5";
	
	/**
	 * Assigned at the start of onEnable; getInstance returns null before that.
	 */
	private static Essentials instance;

	/**
	 * Public and static, so every class reaches the same three lists; they hold Player references,
	 * not names or UUIDs.
	 */
	public static ArrayList<Player> teleport = new ArrayList<>();
	public static ArrayList<Player> invsee = new ArrayList<>();
	public static ArrayList<Player> invseeTarget = new ArrayList<>();

	/**
	 * A relative path, so it is resolved against the server's working directory.
	 */
	private File messages = new File("plugins/Essentials", "messages.yml");
	/**
	 * Runs when the plugin object is constructed, before onEnable and before createMessages can
	 * create the file.
	 */
	private YamlConfiguration config = YamlConfiguration.loadConfiguration(messages);
	
	@Override
	public void onEnable() {
		instance = this;

		// Read before saveDefaultConfig runs, and the check runs synchronously, so enabling waits
		// for the network round trip.
		if(getConfig().getBoolean("AutoUpdate") == true) {
			if(isVersionOld(Essentials.instance)) {
				Bukkit.getConsoleSender().sendMessage("§cEssentials has a update!");
				getNewVersion();
			}else {
				Bukkit.getConsoleSender().sendMessage("§aEssentials is up do date!");
			}
		}

		// createMessages must come before loadMessages so that the file exists when the defaults
		// are saved into it.
		this.saveDefaultConfig();
		this.createMessages();
		this.loadMessages();

		EconmyAPI.createEconmyConfiguration();

		// TicksPerSecond notes every tick, for /memory.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new TicksPerSecond(), 0L, 1L);

		Bukkit.getConsoleSender().sendMessage(Bukkit.getPluginManager().getPlugin("Essentials").getName() + " §7loading...");

		// Registration comes last, so commands and listeners only become active once the config,
		// messages and economy files are set up.
		this.register();
	}

	@Override
	public void onDisable() {}

	/**
	 * Every name here must be declared in plugin.yml, or getCommand returns null; each name gets
	 * its own new executor, so fields an executor keeps are not shared between names, and a class
	 * mapped to several names tells them apart through cmd.getName().
	 */
	public void register() {
		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new HandlePlayerMoveEvent(), this);
		pm.registerEvents(new HandleInventoryClickEvent(), this);
		pm.registerEvents(new HandleInventoryCloseInventory(), this);
		pm.registerEvents(new HandlePlayerJoinEvent(), this);
		pm.registerEvents(new HandlePlayerDeathEvent(), this);

		getCommand("msg").setExecutor(new MSGCommand());
		getCommand("fly").setExecutor(new FLYCommand());
		getCommand("speed").setExecutor(new SPEEDCommand());
		getCommand("survival").setExecutor(new GAMEMODECommand());
		getCommand("creative").setExecutor(new GAMEMODECommand());
		getCommand("gm").setExecutor(new GAMEMODECommand());
		getCommand("gamemode").setExecutor(new GAMEMODECommand());
		getCommand("enderchest").setExecutor(new ENDERCHESTCommand());
		getCommand("ec").setExecutor(new ENDERCHESTCommand());
		getCommand("invsee").setExecutor(new INVSEECommand());
		getCommand("inv").setExecutor(new INVSEECommand());
		getCommand("jail").setExecutor(new JailCommand());
		getCommand("workbench").setExecutor(new WORKBENCHCommand());
		getCommand("work").setExecutor(new WORKBENCHCommand());
		getCommand("recipes").setExecutor(new RECIPESCommand());
		getCommand("reci").setExecutor(new RECIPESCommand());
		getCommand("heal").setExecutor(new FeedHealCommand());
		getCommand("feed").setExecutor(new FeedHealCommand());
		getCommand("clearinventory").setExecutor(new ClearInventoryCommand());
		getCommand("clear").setExecutor(new ClearInventoryCommand());
		getCommand("ban").setExecutor(new BanCommand());
		getCommand("unban").setExecutor(new BanCommand());
		getCommand("setwarp").setExecutor(new SETWARPCommand());
		getCommand("warps").setExecutor(new WarpCommand());
		getCommand("warp").setExecutor(new WarpCommand());
		getCommand("memory").setExecutor(new TpsCommand());
		getCommand("skull").setExecutor(new SkullCommand());
		getCommand("broadcast").setExecutor(new BroadcastCommand());
		getCommand("suicide").setExecutor(new SuzidCommand());
		getCommand("vanish").setExecutor(new VanishCommand());
		getCommand("v").setExecutor(new VanishCommand());
		getCommand("day").setExecutor(new TimeCommand());
		getCommand("night").setExecutor(new TimeCommand());
		getCommand("back").setExecutor(new BackCommand());
		getCommand("money").setExecutor(new EconmyCommand());
		getCommand("coins").setExecutor(new EconmyCommand());
		getCommand("balance").setExecutor(new EconmyCommand());
		getCommand("eco").setExecutor(new EconmyCommand());
		getCommand("pay").setExecutor(new EconmyCommand());
		getCommand("ping").setExecutor(new PingCommand());
		getCommand("xp").setExecutor(new XPCommand());
		getCommand("getpos").setExecutor(new GetPositonCommand());
		getCommand("world").setExecutor(new WorldCommand());
		getCommand("essentials").setExecutor(new EssentialsCommand());
		getCommand("seen").setExecutor(new SeenCommand());
		getCommand("tpall").setExecutor(new TPALLCommand());
		getCommand("tp").setExecutor(new TPCommand());
		getCommand("tpo").setExecutor(new TPCommand());
		getCommand("tpa").setExecutor(new TPCommand());
		getCommand("tpaccept").setExecutor(new TPCommand());
		getCommand("give").setExecutor(new GIVECommand());
		getCommand("i").setExecutor(new GIVECommand());
	}

	public void loadMessages() {
		// With copyDefaults on, save writes each default for a key the file lacks, while values
		// already in the file are kept.
		config.options().copyDefaults(true);

		config.addDefault("commands.back", "&7You were &6teleported!");
		config.addDefault("commands.clearinventory", "&7Your §6inventory §7has been §6emptied!");
		config.addDefault("commands.money", "&aYour balance: &6 %money%$");

		try {
			config.save(messages);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void createMessages() {
		// createNewFile needs the parent folder to exist; an IOException is only printed, and
		// loadMessages still tries to save afterwards.
		if(!messages.exists()) {
			try {
				messages.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Sends a POST to the update endpoint, keeps the first response line, strips letters and
	 * spaces, drops one more character and compares the result with the local version minus its
	 * first character; for example a reply "v1.6" becomes "1.6", then ".6", which differs from
	 * ".5".
	 */
	public boolean isVersionOld(Plugin pl) {
		String newVersion = "";
	    String oldVersion = "";
	    // If the request fails, the result is false.
	    try {
	        HttpURLConnection c = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=69125").openConnection();
	        c.setDoOutput(true);
	        c.setRequestMethod("POST");
	        c.getOutputStream().write(("key=YOUR_API_KEY&resource=69125").getBytes("UTF-8"));
	        oldVersion = version.substring(1);
	        // The character class removes letters and spaces only, so digits, dots and any other
	        // characters stay.
	        newVersion = new BufferedReader(new InputStreamReader(c.getInputStream())).readLine().replaceAll("[a-zA-Z ]","");
	        newVersion = newVersion.substring(1);
	    } catch (Exception e) {
	    	Bukkit.getConsoleSender().sendMessage("§cFaild: §4" + e.getMessage());
	    	return false;
	    }
	    // Any inequality counts as old, whether the remote number is higher or lower.
	    if(newVersion.equals(oldVersion))
	        return false;
	    return true;
	}
	
	
	
	/**
	 * Same request and trimming as isVersionOld; any exception is swallowed and the method returns
	 * the initial empty string.
	 */
	public String getNewVersion() {
		String newVersion = "";
		try {
	        HttpURLConnection c = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=69125").openConnection();
	        c.setDoOutput(true);
	        c.setRequestMethod("POST");
	        c.getOutputStream().write(("key=YOUR_API_KEY&resource=69125").getBytes("UTF-8"));
	        newVersion = new BufferedReader(new InputStreamReader(c.getInputStream())).readLine().replaceAll("[a-zA-Z ]","");
	        newVersion = newVersion.substring(1);
	    } catch (Exception e) {}
		return  newVersion;
	}

	public EconmyAPI getApi() {
		return api;
	}

	public static Essentials getInstance() {
		return instance;
	}
}
