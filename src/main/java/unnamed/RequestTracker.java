/*
 * Tracks requests and runs, pauses, restarts or clears them as a group. Every request goes into a
 * weakly keyed set; while paused, requests that would otherwise run are also held in
 * pendingRequests instead of starting. The loops iterate a snapshot of the set because clearing
 * removes entries during iteration.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {

    /**
     * Weak keys let a request that is no longer referenced elsewhere drop out of tracking;
     * pendingRequests keeps strong references to queued requests.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    public final List<Request> pendingRequests = new ArrayList<Request>();
    public boolean paused;

    /**
     * Starts tracking the given request.
     */
    public void runRequest(Request request) {
        requests.add(request);
        if (!paused) {
            request.begin();
        } else {
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    /**
     * Clears all tracked requests.
     */
    public void clearAll() {
        for (Request request : SetSnapshots.getSnapshot(requests)) {
            // Passing false clears each request without recycling it.
            clearAndRemoveRequest(request, false);
        }
        pendingRequests.clear();
    }

    /**
     * Pauses running requests and queues them until resumed.
     */
    public void pauseAllRequests() {
        paused = true;
        for (Request request : SetSnapshots.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Starts requests that are not complete, cancelled or already running.
     */
    public void resumeRequests() {
        paused = false;
        for (Request request : SetSnapshots.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isCancelled() && !request.isRunning()) {
                request.begin();
            }
        }
        // Eligible requests were started directly above, so the queue is discarded rather than
        // replayed.
        pendingRequests.clear();
    }

    public boolean removeRequest(Request request) {
        return clearAndRemoveRequest(request, true);
    }

    public final boolean clearAndRemoveRequest(Request request, boolean isSafeToRecycle) {
        if (request == null) {
            // A null request counts as successfully removed.
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // pendingRequests.remove is evaluated first, so it always runs, even when the set already
        // held the request.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
            if (isSafeToRecycle) {
                request.recycle();
            }
        }
        return isOwnedByUs;
    }

    /**
     * Pauses unfinished requests and starts them again, or queues them while paused.
     */
    public void restartRequests() {
        for (Request request : SetSnapshots.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isCancelled()) {
                // A running request is paused before begin so that it starts over; while the
                // tracker is paused, the request is queued instead.
                request.pause();
                if (!paused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests="
                + requests.size() + ", isPaused=" + paused + "}";
    }
}
