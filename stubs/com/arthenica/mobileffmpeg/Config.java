/*
 * Stand-in for com.arthenica.mobileffmpeg.Config (mobile-ffmpeg, not served by any reachable registry):
 * keeps the statistics callback and the last statistics for the FFmpeg stand-in.
 */
package com.arthenica.mobileffmpeg;

public class Config {
	static volatile StatisticsCallback callback;
	static volatile Statistics lastStatistics;

	/** Resets statistics: forgets the last Statistics. */
	public static void resetStatistics() {
		lastStatistics = null;
	}

	/** Enables the statistics callback. */
	public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
		callback = statisticsCallback;
	}
}
