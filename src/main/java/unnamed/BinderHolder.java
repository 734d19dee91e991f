package unnamed;

/**
 * Something that holds a binder.
 */
public interface BinderHolder {
}
