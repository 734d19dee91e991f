/*
 * Stand-in for com.arthenica.mobileffmpeg.Config (mobile-ffmpeg, not served by any reachable registry):
 * keeps the statistics callback and the last statistics for the FFmpeg stand-in. Obfuscated names as the
 * app calls them: c() = reset statistics, a(callback) = enable the statistics callback.
 */
package com.arthenica.mobileffmpeg;

public class Config {
	static volatile StatisticsCallback callback;
	static volatile Statistics lastStatistics;

	/** Resets statistics: forgets the last Statistics. */
	public static void c() {
		lastStatistics = null;
	}

	/** Enables the statistics callback. */
	public static void a(StatisticsCallback statisticsCallback) {
		callback = statisticsCallback;
	}
}
