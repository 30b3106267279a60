package me.QuadaVio.zlag;

import java.util.LinkedList;

public class ZMeter implements Runnable {

	private static final LinkedList<Long> TICKS = new LinkedList<Long>();

	/**
	 * Ticks per second over the last 100 ticks, or as many as there are so far; NaN until two ticks are in.
	 */
	public static double getTPS() {
		if (TICKS.size() < 2) {
			return Double.NaN;
		}
		// 101 stamps hold 100 intervals; over 5e9 ns that is 100 * 1e9 / 5e9 = 20 tps.
		return (TICKS.size() - 1) * 1.0E9 / (TICKS.getLast() - TICKS.getFirst());
	}

	public void run() {
		TICKS.add(System.nanoTime());
		if (TICKS.size() > 101) {
			TICKS.removeFirst();
		}
	}
}
