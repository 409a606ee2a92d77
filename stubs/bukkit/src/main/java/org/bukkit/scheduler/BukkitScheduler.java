/* Part of the server stand-in (stubs/bukkit): the Bukkit 1.8.8 API members that Essentials calls. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs task after delay ticks, then every period ticks; returns the task's id. */
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
