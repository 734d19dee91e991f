/*
 * Stand-in for an ads-SDK internal object built by ProviderTargetFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class ProviderTarget {
}
