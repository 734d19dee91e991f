/*
 * Load options with three modes. Plain instances change in place. lock() freezes them, so further
 * changes throw. autoClone() also locks, but each change then returns an unlocked copy. The static
 * factories return fresh unlocked options, and the priority and skipMemoryCache setters go through
 * mutable() to pick the mode.
 */
package unnamed;

/**
 * Options of a load. Once locked they can't change; with auto-clone each change is made on a copy.
 */
public class RequestOptions implements Cloneable {
    public Class<?> decodeType = Object.class;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public Priority priority = Priority.NORMAL;
    public boolean skipMemoryCache;
    public boolean isLocked;
    public boolean isAutoCloneEnabled;

    public static RequestOptions decodeTypeOf(Class<?> decodeType) {
        RequestOptions options = new RequestOptions();
        options.decodeType = decodeType;
        return options;
    }

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy = strategy;
        return options;
    }

    public RequestOptions priority(Priority priority) {
        RequestOptions options = mutable();
        options.priority = priority;
        return options;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        RequestOptions options = mutable();
        options.skipMemoryCache = skip;
        return options;
    }

    private RequestOptions mutable() {
        // Checked before the lock, so a locked auto-clone instance yields a copy instead of
        // throwing.
        if (isAutoCloneEnabled) {
            return clone();
        }
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked RequestOptions, consider clone()");
        }
        return this;
    }

    public RequestOptions lock() {
        isLocked = true;
        return this;
    }

    public RequestOptions autoClone() {
        isAutoCloneEnabled = true;
        // Locks as well, so the original never changes. For example,
        // opts.autoClone().priority(HIGH) returns a new object, and opts keeps NORMAL.
        return lock();
    }

    /** An unlocked copy. */
    @Override
    public RequestOptions clone() {
        try {
            // A field-by-field copy. Both flags are then cleared, so chained calls change the copy
            // in place: autoClone().priority(HIGH).skipMemoryCache(true) copies only once.
            RequestOptions result = (RequestOptions) super.clone();
            result.isLocked = false;
            result.isAutoCloneEnabled = false;
            return result;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw this.
            throw new AssertionError(e);
        }
    }
}
