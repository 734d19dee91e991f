package unnamed;

/** Handed to ProcessorFactory.create, which may build on the processors it knows. */
public class MultiProcessorFactory {
}
