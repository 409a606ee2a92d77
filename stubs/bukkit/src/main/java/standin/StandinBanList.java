/* Part of the server stand-in (stubs/bukkit): not a server, only what Essentials needs to run and be tried. */
package standin;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.BanEntry;
import org.bukkit.BanList;

/** Bans by name, whatever the case of its letters. */
public class StandinBanList implements BanList {
	private final Map<String, BanEntry> entries = new HashMap<>();

	@Override
	public BanEntry addBan(String target, final String reason, Date expires, final String source) {
		BanEntry entry = new BanEntry() {
			public String getReason() {
				return reason;
			}

			public String getSource() {
				return source;
			}
		};
		entries.put(target.toLowerCase(), entry);
		return entry;
	}

	@Override
	public BanEntry getBanEntry(String target) {
		return entries.get(target.toLowerCase());
	}

	@Override
	public boolean isBanned(String target) {
		return entries.containsKey(target.toLowerCase());
	}

	@Override
	public void pardon(String target) {
		entries.remove(target.toLowerCase());
	}
}
