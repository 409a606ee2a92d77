/* Part of the server stand-in (stubs/bukkit): not a server, only what Essentials needs to run and be tried. */
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Any window's inventory; a WORKBENCH one has the result in slot 0 and the grid in 1 to 9. */
public class StandinInventory implements PlayerInventory {
	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	/**
	 * Chests and workbenches are PlayerInventory objects here too. In Bukkit, only a player's own
	 * inventory is one.
	 */
	StandinInventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title == null ? type.getDefaultTitle() : title;
		this.items = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public InventoryType getType() {
		return type;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item == null ? null : item.clone();
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int amount = add[i].getAmount();
			// first onto similar stacks, then into empty slots
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < items.length && amount > 0; slot++) {
					if (pass == 0 ? add[i].isSimilar(items[slot]) : items[slot] == null) {
						if (items[slot] == null) {
							items[slot] = add[i].clone();
							items[slot].setAmount(0);
						}
						// Every stack fills to 64 here. Bukkit caps each stack at its material's
						// own limit, such as 16 or 1, and at the inventory's limit.
						int moved = Math.min(amount, items[slot].getMaxStackSize() - items[slot].getAmount());
						items[slot].setAmount(items[slot].getAmount() + moved);
						amount -= moved;
					}
				}
			}
			if (amount > 0) {
				ItemStack rest = add[i].clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	@Override
	public boolean contains(Material material, int amount) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == material) {
				amount -= item.getAmount();
			}
		}
		return amount <= 0;
	}

	@Override
	public ItemStack[] getContents() {
		return items.clone();
	}

	@Override
	public void clear(int index) {
		items[index] = null;
	}

	@Override
	public void clear() {
		Arrays.fill(items, null);
	}

	/** The title and every filled slot: index, material (with its data), amount, display name. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title).append(':');
		for (int slot = 0; slot < items.length; slot++) {
			ItemStack item = items[slot];
			if (item != null) {
				text.append(" [").append(slot).append(' ').append(item.getType())
						.append(item.getDurability() == 0 ? "" : ":" + item.getDurability())
						.append(" x").append(item.getAmount()).append(item.hasItemMeta() ? item.getItemMeta() : "").append(']');
			}
		}
		return text.toString();
	}
}
