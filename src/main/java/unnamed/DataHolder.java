/*
 * Factories are told apart by getDataClass; each builds holders around the data it is given.
 */
package unnamed;

/** Holds data for a reader; release() frees what it holds. */
public interface DataHolder<T> {
    T get();

    void release();

    /** Builds holders for data of one class. */
    interface Factory<T> {
        DataHolder<T> build(T data);

        Class<T> getDataClass();
    }
}
