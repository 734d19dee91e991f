/*
 * Stand-in for the ads-SDK state object whose config ModuleProvider provides.
 */
package unnamed;

public class ModuleState {
	public ModuleConfig config;
}
