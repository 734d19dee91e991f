package unnamed;

/** Something that starts loads of models into requests of type T. */
public interface ModelTypes<T> {
}
