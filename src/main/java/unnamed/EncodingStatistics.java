/*
 * Snapshot of one Statistics report; the time is copied at construction, so later changes to the
 * report do not show here.
 */
package unnamed;

import com.arthenica.mobileffmpeg.Statistics;

/** The encoder's progress: the time encoded so far, in ms. */
public class EncodingStatistics {
    private final int time;

    public EncodingStatistics(Statistics statistics) {
        this.time = statistics.getTime();
    }

    public int getTime() {
        return time;
    }
}
