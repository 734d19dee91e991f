/*
 * A size-bounded map that evicts the least recently used entries. The LinkedHashMap keeps access
 * order, so the stalest entry is always first, and trimToSize removes entries from the front until
 * currentSize fits. Sizes come from getSize, which counts 1 per item unless overridden, so by
 * default maxSize is an entry count. onItemEvicted is an empty hook for subclasses.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {


    /**
     * The third argument, true, selects access order: get and put move an entry to the end,
     * leaving the least recently used one first.
     */
    public final Map<T, Y> cache = new LinkedHashMap<>(100, 0.75F, true);

    public final long initialMaxSize;

    public long maxSize;

    public long currentSize;

    public LruCache(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    /**
     * An override must return the same size for an item when it is added and when it is removed,
     * or currentSize drifts.
     */
    public int getSize(Y item) {
        return 1;
    }

    /**
     * Evicts the least recently used entries until the total size is at most {@code size}.
     */
    public synchronized void trimToSize(long size) {
        // Example: with maxSize 3 and the default size of 1, a fourth put raises currentSize to 4.
        // One pass then removes the first entry, bringing it back to 3.
        while (currentSize > size) {
            Iterator<Map.Entry<T, Y>> iterator = cache.entrySet().iterator();
            Map.Entry<T, Y> last = iterator.next();
            Y toEvict = last.getValue();
            currentSize -= getSize(toEvict);
            T key = last.getKey();
            iterator.remove();
            onItemEvicted(key, toEvict);
        }
    }

    public synchronized Y get(T key) {
        return cache.get(key);
    }

    public synchronized Y remove(T key){
        Y y = cache.remove(key);
        if (y != null) {
            currentSize -= getSize(y);
        }

        return y;
    }

    public synchronized Y put(T key, Y item) {
        long itemSize = getSize(item);
        // An item whose size is at least maxSize is never stored. It is reported as evicted and
        // null is returned. With maxSize 1 and the default size of 1, every put takes this branch.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        } else {
            // A null item adds nothing to currentSize.
            if (item != null) {
                currentSize += itemSize;
            }

            Y old = cache.put(key, item);
            if (old != null) {
                currentSize -= getSize(old);

                // Replacing a value with an equal one does not report an eviction.
                if (!old.equals(item)) {
                    onItemEvicted(key, old);
                }
            }

            evict();
            return old;
        }
    }

    /**
     * Trimming to 0 evicts every entry, and each one passes through onItemEvicted.
     */
    public void clearMemory() {
        trimToSize(0);
    }

    public final void evict() {
        trimToSize(this.maxSize);
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public void onItemEvicted(T key, Y item) {
    }
}
