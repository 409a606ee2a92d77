/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit;

import java.util.Date;

public interface BanList {
	enum Type {
		NAME, IP
	}

	BanEntry addBan(String target, String reason, Date expires, String source);

	BanEntry getBanEntry(String target);

	boolean isBanned(String target);

	void pardon(String target);
}
