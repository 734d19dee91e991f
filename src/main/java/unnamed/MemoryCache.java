package unnamed;

/** The memory cache that MainThreadDispatcher holds. */
public interface MemoryCache {
}
