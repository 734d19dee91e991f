// Stand-in for the ads SDK's task-chain configuration.
package unnamed;

public interface ConverterConfig {
}
