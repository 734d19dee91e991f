/*
 * Stand-in for com.arthenica.mobileffmpeg.FFmpeg (mobile-ffmpeg, not served by any reachable registry): runs
 * the system's ffmpeg program instead of a bundled engine, and turns its "time=HH:MM:SS.xx" progress lines
 * into Statistics for the callback set with Config.enableStatisticsCallback.
 */
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
	private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{1,2}):(\\d{1,2}(?:\\.\\d+)?)");

	/** Runs ffmpeg with the given arguments; returns its exit code (1 if it can't be run). */
	public static int execute(String[] arguments) {
		List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-y"));
		command.addAll(Arrays.asList(arguments));
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			process.getOutputStream().close();
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) { // progress lines end with \r, which readLine splits on
					Matcher m = TIME.matcher(line);
					if (m.find()) {
						double seconds = Integer.parseInt(m.group(1)) * 3600.0 + Integer.parseInt(m.group(2)) * 60.0
								+ Double.parseDouble(m.group(3));
						Statistics statistics = new Statistics((int) Math.round(seconds * 1000));
						Config.lastStatistics = statistics;
						StatisticsCallback callback = Config.callback;
						if (callback != null) {
							callback.apply(statistics);
						}
					}
				}
			}
			return process.waitFor();
		} catch (IOException e) {
			// Returns 1 when the ffmpeg program cannot be started or read, a failure this
			// process-based run adds that mobile-ffmpeg's in-process engine does not have.
			return 1;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return 1;
		}
	}
}
