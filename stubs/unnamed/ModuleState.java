/*
 * Stand-in for the ads-SDK state object whose config ModuleProvider provides (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class ModuleState {
	public ModuleConfig config;
}
