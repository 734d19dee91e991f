/*
 * Each statistics report is queued as a Callable through FrameExporter.addPendingCallable instead
 * of touching the exporter directly.
 */
package unnamed;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import java.util.concurrent.Callable;

/** Hands the encoder's statistics to the exporter's progress bar, through the UI thread's ticker. */
public class EncodingCallback implements StatisticsCallback {
    public final FrameExporter exporter;

    public EncodingCallback(FrameExporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public void apply(final Statistics statistics) {
        FrameExporter.addPendingCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Runs when the queued task is called; the newest report replaces progressSource
                // before the progress is recomputed.
                exporter.progressSource = new EncodingStatistics(statistics);
                exporter.updateProgressFromSource();
                return null;
            }
        });
    }
}
