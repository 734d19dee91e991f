/*
 * Stand-in for an ads-SDK Dagger module held by ModuleProvider.
 */
package unnamed;

public class ProviderModule {
}
