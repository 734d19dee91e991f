package unnamed;

/** Loads data of type Y for a model of type T; ProcessorFactory builds one. */
public interface Processor<T, Y> {
}
