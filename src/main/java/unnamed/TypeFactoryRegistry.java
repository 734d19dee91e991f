package unnamed;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A registry that manages a list of registered factories.
 */
public class TypeFactoryRegistry {
    public static final DataHolder.Factory<?> DEFAULT_FACTORY = new DefaultHolderFactory();

    public final Map<Class<?>, DataHolder.Factory<?>> factories = new HashMap<>();

    /**
     * Builds a holder for the given data with the factory registered for its
     * class, else the first factory that accepts a superclass of it, else
     * {@link #DEFAULT_FACTORY}.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> DataHolder<T> build(T data) {
        Preconditions.checkNotNull(data);
        // This cast is safe because we match the factory to the class that it handles.
        DataHolder.Factory<T> result =
                (DataHolder.Factory<T>) factories.get(data.getClass());

        // A null result indicates that we didn't find a factory for the exact class.
        // Iterate through and allow factories to match subclasses.
        if (result == null) {
            for (DataHolder.Factory<?> factory : factories.values()) {
                if (factory.getDataClass().isAssignableFrom(data.getClass())) {
                    result = (DataHolder.Factory<T>) factory;
                    break;
                }
            }
        }

        if (result == null) {
            result = (DataHolder.Factory<T>) DEFAULT_FACTORY;
        }

        return result.build(data);
    }

    public synchronized void register(DataHolder.Factory<?> factory) {
        factories.put(factory.getDataClass(), factory);
    }


    /**
     * Holds a direct reference to an object, returned as is by {@link #get()};
     * there is nothing to free when {@link #release()} is called.
     */
    static final class ObjectHolder implements DataHolder<Object> {
        public final Object instance;

        public ObjectHolder(Object instance) {
            this.instance = instance;
        }

        @Override
        public Object get() {
            return instance;
        }

        @Override
        public void release() {
            // No-op
        }
    }
}
