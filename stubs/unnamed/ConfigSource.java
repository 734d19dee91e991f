/*
 * Stand-in for the ads SDK's background executor service handed to its Dagger factories (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public interface ConfigSource {
}
