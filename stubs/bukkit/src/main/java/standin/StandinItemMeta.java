/* Part of the server stand-in (stubs/bukkit): not a server, only what Essentials needs to run and be tried. */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.SkullMeta;

/** One meta for every item: a display name, lore, and the owner of a player head. */
public class StandinItemMeta implements SkullMeta {
	private String displayName;
	private List<String> lore;
	private String owner;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public StandinItemMeta clone() {
		StandinItemMeta meta = new StandinItemMeta();
		meta.displayName = displayName;
		meta.setLore(lore);
		meta.owner = owner;
		return meta;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof StandinItemMeta)) {
			return false;
		}
		StandinItemMeta meta = (StandinItemMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && Objects.equals(owner, meta.owner);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, owner);
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " \"" + displayName + "\"") + (owner == null ? "" : " of " + owner);
	}
}
