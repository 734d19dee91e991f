/*
 * Stand-in for an ads-SDK internal repository built by ConfigRepositoryFactory.
 */
package unnamed;

public class ConfigRepository {
	public ConfigRepository(ConfigSource configSource) {
	}
}
