/*
 * Stand-in for the ads-SDK configuration that ModuleProvider provides (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class ModuleConfig {
}
