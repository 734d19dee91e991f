/*
 * Stand-in for an ads-SDK internal repository built by ConfigRepositoryFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class ConfigRepository {
	public ConfigRepository(ConfigSource configSource) {
	}
}
