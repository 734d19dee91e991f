/*
 * Stand-in for an ads-SDK Dagger module held by ModuleProvider (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class ProviderModule {
}
