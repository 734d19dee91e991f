package unnamed;

/** A key that an ObjectPool reuses. */
public interface Poolable {
}
