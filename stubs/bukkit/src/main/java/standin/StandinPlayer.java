/* Part of the server stand-in (stubs/bukkit): not a server, only what Essentials needs to run and be tried. */
package standin;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandinPlayer implements Player {
	/** What a 1.8 server's own player object holds that the API does not show: the ping. */
	public static class Handle {
		public int ping;
	}

	private final StandinServer server;
	private final String name;
	private final InetSocketAddress address;
	private final Handle handle = new Handle();
	private final StandinInventory inventory;
	private final StandinInventory enderChest;
	private final Set<Player> hidden = new HashSet<>();
	private InventoryView view;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;
	private float walkSpeed = 0.2f;
	private double health = 20;
	private int foodLevel = 20;
	private int level;

	StandinPlayer(StandinServer server, String name, InetSocketAddress address, int ping) {
		this.server = server;
		this.name = name;
		this.address = address;
		this.handle.ping = ping;
		this.inventory = new StandinInventory(InventoryType.PLAYER, 36, "Inventory of " + name);
		this.enderChest = new StandinInventory(InventoryType.ENDER_CHEST, 27, "Ender Chest of " + name);
		this.location = server.getWorlds().get(0).getSpawnLocation();
	}

	public Handle getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	/** The offline-mode id, from the name. */
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public InetSocketAddress getAddress() {
		return address;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String node) {
		return server.hasPermission(name, node);
	}

	@Override
	public boolean isBanned() {
		return server.getBanList(BanList.Type.NAME).isBanned(name);
	}

	@Override
	public void kickPlayer(String message) {
		// The player leaves with no kick or quit event, both of which Bukkit fires.
		server.leave(this, "kicked: " + message);
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		// No teleport event fires, and the result is always true. Bukkit fires
		// PlayerTeleportEvent, which can cancel the teleport and make it return false.
		location = to.clone();
		server.print("* " + name + " teleported to " + StandinServer.describe(location));
		return true;
	}

	/** A walk: the move event may cancel it. */
	void move(Location to) {
		PlayerMoveEvent event = new PlayerMoveEvent(this);
		server.callEvent(event);
		if (!event.isCancelled()) {
			location = to.clone();
		}
	}

	@Override
	public double getHealth() {
		return health;
	}

	/** 0 is a death: the death event, then a respawn at the world's spawn. */
	@Override
	public void setHealth(double health) {
		this.health = health;
		// A death respawns the player at once at the first world's spawn, with no respawn event
		// and no range check. Bukkit throws for health below 0 or above the maximum, and waits for
		// the client to respawn.
		if (health <= 0) {
			server.callEvent(new PlayerDeathEvent(this));
			this.health = getMaxHealth();
			foodLevel = 20;
			location = server.getWorlds().get(0).getSpawnLocation();
			server.print("* " + name + " died and respawned at " + StandinServer.describe(location));
		}
	}

	@Override
	public double getMaxHealth() {
		return 20;
	}

	@Override
	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean value) {
		// Flying can be turned on here while getAllowFlight is false, where Bukkit throws.
		flying = value;
	}

	@Override
	public float getWalkSpeed() {
		return walkSpeed;
	}

	@Override
	public void setWalkSpeed(float value) {
		// Any value is taken. Bukkit throws for a speed outside -1 to 1.
		walkSpeed = value;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void giveExpLevels(int amount) {
		level = Math.max(0, level + amount);
	}

	/** The experience the next level takes, by the 1.8 rule. */
	@Override
	public int getExpToLevel() {
		return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player)) {
			server.print("* " + player.getName() + " hidden from " + name);
		}
	}

	@Override
	public void showPlayer(Player player) {
		if (hidden.remove(player)) {
			server.print("* " + player.getName() + " shown to " + name);
		}
	}

	@Override
	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public Inventory getEnderChest() {
		return enderChest;
	}

	@Override
	public InventoryView getOpenInventory() {
		return view;
	}

	@Override
	public InventoryView openInventory(final Inventory top) {
		closeInventory();
		view = new InventoryView() {
			public Inventory getTopInventory() {
				return top;
			}

			public HumanEntity getPlayer() {
				return StandinPlayer.this;
			}
		};
		server.print("* " + name + " opened " + top);
		return view;
	}

	@Override
	public InventoryView openWorkbench(Location location, boolean force) {
		return openInventory(server.createInventory(this, InventoryType.WORKBENCH, null));
	}

	@Override
	public void closeInventory() {
		InventoryView closed = view;
		if (closed != null) {
			view = null;
			server.callEvent(new InventoryCloseEvent(closed));
			server.print("* " + name + " closed " + closed.getTopInventory().getTitle());
		}
	}

	/** A click on a slot of the open window. */
	void click(int slot) {
		if (view == null || slot < 0 || slot >= view.getTopInventory().getSize()) {
			server.print("* " + name + " has no window with slot " + slot + " open");
		} else {
			server.callEvent(new InventoryClickEvent(view, slot));
		}
	}
}
