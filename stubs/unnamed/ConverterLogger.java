// Stand-in for the ads SDK's task-chain logger.
package unnamed;

public interface ConverterLogger {
}
