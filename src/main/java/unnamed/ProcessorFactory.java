package unnamed;

/**
 * Creates a new {@link Processor}.
 */
public interface ProcessorFactory<T, Y> {
    Processor<T, Y> create(MultiProcessorFactory multiFactory);
}
