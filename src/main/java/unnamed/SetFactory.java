/*
 * Provider that merges individual element providers and collection providers into one unmodifiable
 * set on every get. It first pulls each collection to total their sizes. It then sizes the set
 * from that total plus the singleton count and adds singletons before collection contents. A null
 * element from either source makes checkNotNull throw NullPointerException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SetFactory<T> implements DaggerFactory {

    /**
     * Shared provider that yields the empty set.
     */
    public static final DaggerFactory<Set<Object>> EMPTY_PROVIDER = ConstantFactory.create(Collections.emptySet());
    public final List<DaggerProvider<Collection<T>>> collectionProviders;
    public final List<DaggerProvider<T>> singletonProviders;

    public SetFactory(List<DaggerProvider<T>> singletonProviders, List<DaggerProvider<Collection<T>>> collectionProviders) {
        this.singletonProviders = singletonProviders;
        this.collectionProviders = collectionProviders;
    }

    public static <T> SetFactoryBuilder<T> builder(int individualProviderSize, int collectionProviderSize) {
        return new SetFactoryBuilder<>(individualProviderSize, collectionProviderSize, null);
    }

    @Override
    public final Object get() {
        int i = 0;
        int size = this.singletonProviders.size();
        // Collections are fetched once and kept, so the later loop walks the same instances
        // instead of calling their providers again.
        List<Collection<T>> arrayList = new ArrayList<>(this.collectionProviders.size());
        int collectionCount = this.collectionProviders.size();
        for (int i2 = 0; i2 < collectionCount; i2++) {
            Collection<T> collection = this.collectionProviders.get(i2).get();
            size += collection.size();
            arrayList.add(collection);
        }
        // The size is an upper bound because duplicates collapse: singleton a plus collection [a,
        // b] estimates 3 but yields a set of 2.
        Set set = SetUtils.newSetWithExpectedSize(size);
        int singletonCount = this.singletonProviders.size();
        for (int i2 = 0; i2 < singletonCount; i2++) {
            T element = this.singletonProviders.get(i2).get();
            Preconditions.checkNotNull(element);
            set.add(element);
        }
        collectionCount = arrayList.size();
        while (i < collectionCount) {
            for (Object obj : arrayList.get(i)) {
                Preconditions.checkNotNull(obj);
                set.add(obj);
            }
            i++;
        }
        return Collections.unmodifiableSet(set);
    }
}
