/*
 * A MediaPlayer callback that fills two dialog text views once playback is ready.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.TextView;

/** Shows the prepared video's resolution and duration in the details dialog, and loops it. */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	public final VideoDetailsDialog owner;
	public final TextView resolution;
	public final TextView duration;

	public VideoPreparedListener(VideoDetailsDialog owner, TextView resolution, TextView duration) {
		this.owner = owner;
		this.resolution = resolution;
		this.duration = duration;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.setLooping(true);
		resolution.setText("Resolution: " + mp.getVideoWidth() + "x" + mp.getVideoHeight());
		// Milliseconds are divided as integers, so 5999 ms shows as 5s; the fraction is dropped,
		// not rounded.
		duration.setText("Duration: " + mp.getDuration() / 1000 + "s");
	}
}
