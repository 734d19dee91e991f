/*
 * Robolectric tests for the caching and pooling utilities and a few small helpers around them.
 * Several tests reach into package-visible fields to set up or check state directly, so renaming
 * or hiding those fields breaks these tests. The TemporaryFolder rule gives each test its own
 * directory and deletes it afterwards, so disk-store files never leak between tests.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.core.util.Pools.Pool;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void lruCacheKeepsItsSizeAndEvictsTheEldest() {
        List<String> evicted = new ArrayList<>();
        LruCache<String, String> cache = new LruCache<String, String>(2) {
            @Override
            public void onItemEvicted(String key, String item) {
                evicted.add(key);
            }
        };
        cache.put("a", "1");
        cache.put("b", "2");
        // Reading "a" makes it the most recent entry, so adding "c" past the size of 2 evicts "b",
        // the least recently used, and not "a".
        cache.get("a");
        cache.put("c", "3");
        assertEquals(Arrays.asList("b"), evicted);
        assertEquals("1", cache.get("a"));
        // With two entries left, currentSize is 2, so each item counts as one unit here.
        assertEquals(2, cache.currentSize);
    }

    static class Item implements FactoryPools.Poolable {
        final StateVerifier verifier = new StateVerifier();

        public StateVerifier getStateVerifier() { return verifier; }
    }

    @Test
    public void poolsAndPoolFactories() {
        Pool<List<Object>> lists = FactoryPools.createListPool(1);
        List<Object> list = lists.acquire();
        list.add("x");
        // Release clears the list before pooling it, and the next acquire hands back that same
        // instance.
        assertTrue(lists.release(list));
        assertTrue(list.isEmpty());
        assertSame(list, lists.acquire());

        Pool<Item> items = FactoryPools.createPool(2, Item::new);
        Item item = items.acquire();
        // Release must mark the item's StateVerifier as recycled and acquire must clear the flag
        // again.
        items.release(item);
        assertTrue(item.verifier.recycled);
        assertSame(item, items.acquire());
        assertFalse(item.verifier.recycled);

        ObjectPool<Poolable> keys = new ObjectPool<Poolable>() {
            public Poolable create() { return new Poolable() { }; }
        };
        // Twenty-one releases into a pool that holds 20, so the extra object is dropped instead of
        // growing the pool.
        for (int i = 0; i < 21; i++) {
            keys.release(keys.create());
        }
        assertEquals(20, keys.pool.size());
        // acquire must take the object at the head of the pool.
        assertSame(keys.pool.peek(), keys.acquire());

        // The factory accepts a null argument and still builds SHA-256 digests.
        assertEquals("SHA-256", new DigestFactory(null).create().messageDigest.getAlgorithm());
        PairUtils.PairHolder holder = new PairUtils.PairHolder();
        holder.first = "f";
        holder.second = "s";
        // The pair factory copies the holder's first and second into each pair it creates.
        PooledPair<?> pair = new PairFactory(holder).create();
        assertEquals("f", pair.first);
        assertEquals("s", pair.second);
    }

    @Test
    public void diskCacheStrategiesAnswerPerTheirTable() {
        // Each string reads left to right as the per-source data bits, the per-source resource
        // bits, the two special resource cases, then decodeCachedResource and decodeCachedData, as
        // built by answers below; AUTOMATIC, for example, caches data only for the second source
        // and resources only for the first.
        assertEquals("01000 11100 11 11", answers(DiskCacheStrategy.ALL));
        assertEquals("00000 00000 00 00", answers(DiskCacheStrategy.NONE));
        assertEquals("11010 00000 00 01", answers(DiskCacheStrategy.DATA));
        assertEquals("00000 11100 11 10", answers(DiskCacheStrategy.RESOURCE));
        assertEquals("01000 10000 10 11", answers(DiskCacheStrategy.AUTOMATIC));
    }

    private static String answers(DiskCacheStrategy strategy) {
        StringBuilder dataCacheable = new StringBuilder(), resourceCacheable = new StringBuilder();
        // One digit per DataSource in declaration order, so adding or reordering sources changes
        // every expected string.
        for (DataSource source : DataSource.values()) {
            dataCacheable.append(strategy.isDataCacheable(source) ? 1 : 0);
            resourceCacheable.append(strategy.isResourceCacheable(false, source, EncodeStrategy.TRANSFORMED) ? 1 : 0);
        }
        return dataCacheable + " " + resourceCacheable + " "
                + (strategy.isResourceCacheable(true, DataSource.DATA_DISK_CACHE, EncodeStrategy.TRANSFORMED) ? 1 : 0)
                + (strategy.isResourceCacheable(false, DataSource.LOCAL, EncodeStrategy.SOURCE) ? 1 : 0) + " "
                + (strategy.decodeCachedResource() ? 1 : 0) + (strategy.decodeCachedData() ? 1 : 0);
    }

    @Test
    public void registryPicksExactThenAssignableThenDefault() {
        TypeFactoryRegistry registry = new TypeFactoryRegistry();
        // Each factory builds a holder carrying the class it was registered for, so get() reveals
        // which factory the registry chose.
        for (Class<?> type : Arrays.asList(CharSequence.class, String.class)) {
            registry.register(new DataHolder.Factory() {
                public DataHolder build(Object data) { return new TypeFactoryRegistry.ObjectHolder(type); }
                public Class getDataClass() { return type; }
            });
        }
        // String matches its exact class, StringBuilder only CharSequence by assignability, and
        // Integer no factory at all, so the default holder must return the data itself.
        assertSame(String.class, registry.build("x").get());
        assertSame(CharSequence.class, registry.build(new StringBuilder()).get());
        Integer one = 1;
        assertSame(one, registry.build(one).get());
    }

    @Test
    public void cleanupTrimsRebuildsAndSkipsAClosedStore() throws Exception {
        File dir = folder.newFolder();
        // The limit is 10 bytes; two 6-byte entries total 12, so cleanup must delete the eldest
        // entry "a" and leave a size of 6.
        LruDiskStore store = new LruDiskStore(dir, 10);
        store.put("a", new byte[6]);
        store.put("b", new byte[6]);
        new DiskCacheCleanupTask(store).call();
        assertFalse(new File(dir, "a").exists());
        assertEquals(6, store.size);
        assertEquals(3, store.operationCount);

        // A high operation count makes cleanup rebuild the journal, which then lists only the
        // surviving entry "b" and resets the count to 0.
        store.operationCount = 2000;
        new DiskCacheCleanupTask(store).call();
        assertEquals(0, store.operationCount);
        assertEquals("CLEAN b 6\n", new String(Files.readAllBytes(new File(dir, "journal").toPath())));

        store.put("c", new byte[8]);
        // After close, cleanup must do nothing: "b" survives although 6 + 8 = 14 exceeds the
        // limit, and reopening the directory reads back all 14 bytes.
        store.close();
        new DiskCacheCleanupTask(store).call();
        assertTrue(new File(dir, "b").exists());
        assertEquals(14, new LruDiskStore(dir, 10).size);
    }

    @Test
    public void iteratorEqualityAndSparseArray() {
        SingleItemIterator it = new SingleItemIterator("x");
        assertEquals("x", it.next());
        assertFalse(it.hasNext());
        // After its single item the iterator reports empty and throws NoSuchElementException, as
        // an exhausted Iterator must.
        assertThrows(NoSuchElementException.class, it::next);

        assertTrue(EqualityUtils.equal(null, null));
        assertFalse(EqualityUtils.equal(null, "a"));
        assertFalse(EqualityUtils.equal("a", null));
        // equal handles null on either side and compares by equals, not identity.
        assertTrue(EqualityUtils.equal("a", new String("a")));

        SparseArray array = new SparseArray();
        array.keys[0] = 7;
        array.values[0] = new SparseEntry();
        array.values[0].value = "v";
        array.count = 1;
        // The clone must copy entries deeply: editing the copy's value leaves the original's "v"
        // and makes the two arrays unequal, so equals compares entry contents.
        SparseArray copy = (SparseArray) array.clone();
        assertEquals(array, copy);
        assertNotSame(array.valueAt(0), copy.valueAt(0));
        copy.valueAt(0).value = "w";
        assertNotEquals(array, copy);
        assertEquals("v", array.valueAt(0).value);
    }
}
