/*
 * Stand-in for an ads-SDK internal service built by LayoutConfigServiceFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class LayoutConfigService {
	public LayoutConfigService(LayoutConfig layoutConfig) {
	}
}
