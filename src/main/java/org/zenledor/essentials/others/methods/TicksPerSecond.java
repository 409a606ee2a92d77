package org.zenledor.essentials.others.methods;

/**
 * Scheduled to run every tick; notes the time of each tick, so that getTPS can tell how many ticks
 * the server ran per second over the recent ones.
 */
public class TicksPerSecond implements Runnable {

	private static final int RECENT = 100;
	private static long[] ticks = new long[RECENT + 1];
	private static int count = 0;

	/**
	 * Measuring starts afresh with each new instance.
	 */
	public TicksPerSecond() {
		count = 0;
	}

	@Override
	public void run() {
		ticks[count % ticks.length] = System.nanoTime();
		count++;
	}

	/**
	 * Ticks per second over up to the last 100 ticks; 0 until two ticks have run.
	 */
	public static double getTPS() {
		int intervals = Math.min(count - 1, RECENT);
		if (intervals < 1) {
			return 0;
		}
		long last = ticks[(count - 1) % ticks.length];
		long first = ticks[(count - 1 - intervals) % ticks.length];
		return intervals * 1000000000.0 / (last - first);
	}
}
