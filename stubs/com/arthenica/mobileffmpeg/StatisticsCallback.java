/*
 * Stand-in for com.arthenica.mobileffmpeg.StatisticsCallback (mobile-ffmpeg, not served by any reachable
 * registry): receives ffmpeg progress reports.
 */
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
	void apply(Statistics statistics);
}
