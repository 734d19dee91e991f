/*
 * Stand-in for an ads-SDK internal repository built by ConfigRepositoryFactory.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

public class ConfigRepository {
	public ConfigRepository(ListeningExecutorService executor) {
	}
}
