/*
 * Stand-in for the ads-SDK configuration that ModuleProvider provides.
 */
package unnamed;

public class ModuleConfig {
}
