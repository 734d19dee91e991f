/*
 * Adds to a list through its raw type.
 */
package unnamed;

import java.util.List;

public final class ListUtils {
    @SuppressWarnings("unchecked")
    public static void addToList(List list, Object item) {
        list.add(item);
    }
}
