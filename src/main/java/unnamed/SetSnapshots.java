/*
 * Static helpers: a sized ArrayDeque, main-thread tests that compare the current Looper with the
 * main one, an assertion that throws off the main thread, and a list copy that drops nulls.
 * RequestBuilder.into uses the assertion.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class SetSnapshots {
    public static <T> Queue<T> createQueue(int size) {
        // The size is only an initial capacity; ArrayDeque also rejects null elements.
        return new ArrayDeque<>(size);
    }

    public static boolean isOnMainThread() {
        // A thread without a Looper gets null here, so it counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /** A copy of the collection's non-null elements, safe to iterate while the collection changes. */
    public static <T> List<T> getSnapshot(Collection<T> other) {
        // Sized to the collection and dropping nulls: [a, null, b] gives [a, b].
        List<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
