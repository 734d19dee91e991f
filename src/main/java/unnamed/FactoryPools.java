/*
 * Builds object pools that create instances on demand. Each FactoryPool wraps an underlying Pool,
 * falls back to its Factory when that pool is empty, and runs a Resetter on every release. For
 * Poolable objects, the state verifier is set to recycled on release and to not recycled on
 * acquire. The convenience methods pick a SynchronizedPool or a FixedSizePool; the default list
 * pool holds 20 lists.
 */
package unnamed;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.List;

public final class FactoryPools {

	public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
		@Override
		public void reset(Object object) {

		}
	};

	private static final class FactoryPool<T> implements Pool<T> {

		private final Resetter<T> resetter;

		private final Pool<T> pool;

		private final Factory<T> factory;

		FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
			this.pool = pool;
			this.factory = factory;
			this.resetter = resetter;
		}

		@Override
		public T acquire() {
			// An empty underlying pool yields null here, which triggers creation through the
			// factory.
			T result = pool.acquire();
			if (result == null) {
				result = factory.create();
				if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
					Log.v("FactoryPools", "Created new " + result.getClass());
				}
			}
			if (result instanceof Poolable) {
				((Poolable) result).getStateVerifier().setRecycled(false /*isReleased*/);
			}
			return result;
		}

		@Override
		public boolean release(T instance) {
			if (instance instanceof Poolable) {
				((Poolable) instance).getStateVerifier().setRecycled(true /*isReleased*/);
			}
			// Reset runs before the instance is offered back. The underlying pool's result is
			// passed through; a SynchronizedPool returns false when it is already full.
			resetter.reset(instance);
			return pool.release(instance);
		}
	}

	public static <T> Resetter<T> getNoOpResetter() {

		// The unchecked cast is harmless because the shared resetter ignores its argument.
		return (Resetter<T>) NO_OP_RESETTER;
	}

	public static <T> Pool<List<T>> createListPool(int size) {
		return createPool(new FixedSizePool<List<T>>(size), new ListFactory(), new ListClearer());
	}

	public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
		// The androidx SynchronizedPool guards acquire and release with a lock, so this pool can
		// be shared across threads.
		return createPool(new SynchronizedPool<T>(size), factory);
	}

	public static <T extends Poolable> Pool<T> createPool(Pool<T> pool, Factory<T> factory) {
		return createPool(pool, factory, FactoryPools.<T>getNoOpResetter());
	}

	public static <T> Pool<T> createPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
		return new FactoryPool<T>(pool, factory, resetter);
	}

	public static <T> Pool<List<T>> createDefaultListPool() {
		return createListPool(20);
	}

	public static  <T extends Poolable> Pool<T> createSizedPool(int size, FactoryPools.Factory<T> factory) {
		return createPool(new FixedSizePool<T>(size), factory);
	}

	public interface Factory<T> {
		T create();
	}

    public interface Poolable {
		StateVerifier getStateVerifier();
	}

    public interface Resetter<T> {
		void reset(T instance);
	}

}
