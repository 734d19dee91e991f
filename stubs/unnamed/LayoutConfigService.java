/*
 * Stand-in for an ads-SDK internal service built by LayoutConfigServiceFactory.
 */
package unnamed;

public class LayoutConfigService {
	public LayoutConfigService(LayoutConfig layoutConfig) {
	}
}
