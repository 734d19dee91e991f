/*
 * Resetter that empties the given list in place by calling clear.
 */
package unnamed;

import java.util.List;

public class ListClearer<T extends List<?>> implements FactoryPools.Resetter<T> {
    @Override
    public void reset(T object) {
        object.clear();
    }
}
