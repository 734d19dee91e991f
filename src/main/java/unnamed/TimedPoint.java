/*
 * An immutable touch sample that pairs a position with its time.
 */
package unnamed;

/** A touch point with the time it was recorded, for velocity-width strokes. */
public class TimedPoint {
    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    /** The speed from start to this point in px/ms; 0 when it is not a number. */
    public float velocityFrom(TimedPoint start) {
        // Elapsed time is clamped to at least 1 ms, which avoids dividing by zero: from (0,0) at 0
        // to (3,4) at 10 gives 5 / 10 = 0.5.
        float velocity = (float) Math.hypot(x - start.x, y - start.y) / Math.max(1L, timestamp - start.timestamp);
        return Float.isNaN(velocity) ? 0f : velocity;
    }
}
