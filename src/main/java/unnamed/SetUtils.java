/*
 * Presizes a HashSet from an expected element count.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class SetUtils {
    /** A set that holds the expected number of elements without growing. */
    public static <T> Set<T> newSetWithExpectedSize(int expectedSize) {
        // Works against the default 0.75 load factor: 12 gives capacity 16, and 2 gives 3.
        return new HashSet<>(expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3);
    }
}
