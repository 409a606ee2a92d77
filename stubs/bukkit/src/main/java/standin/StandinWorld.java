/* Part of the server stand-in (stubs/bukkit): not a server, only what Essentials needs to run and be tried. */
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandinWorld implements World {
	private final StandinServer server;
	private final String name;
	private final Location spawn;
	private long time;

	StandinWorld(StandinServer server, String name, double x, double y, double z) {
		this.server = server;
		this.name = name;
		this.spawn = new Location(this, x, y, z);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Location getSpawnLocation() {
		return spawn.clone();
	}

	@Override
	public long getTime() {
		return time;
	}

	/** As on a server, only the time of day is kept: 48000 is 0, the next sunrise. */
	@Override
	public void setTime(long time) {
		this.time = time % 24000;
		server.print("* time of " + name + " set to " + this.time);
	}

	/** No entity is simulated: the drop is only told. */
	@Override
	public Item dropItemNaturally(Location location, ItemStack item) {
		server.print("* " + item.getType() + " x" + item.getAmount() + " dropped at " + StandinServer.describe(location));
		return new Item() {
		};
	}
}
