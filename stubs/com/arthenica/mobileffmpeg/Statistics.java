/*
 * Stand-in for com.arthenica.mobileffmpeg.Statistics (mobile-ffmpeg, not served by any reachable registry):
 * a holder for the encoded time, in milliseconds, of one ffmpeg progress report.
 */
package com.arthenica.mobileffmpeg;

/**
 * Holds only the time; mobile-ffmpeg's Statistics also reports frame number, size, bitrate and
 * speed.
 */
public class Statistics {
	private final int time;

	public Statistics(int time) {
		this.time = time;
	}

	/** Encoded time in milliseconds. */
	public int getTime() {
		return time;
	}
}
