/*
 * Stand-in for an ads-SDK internal object built by ProviderTargetFactory.
 */
package unnamed;

public class ProviderTarget {
}
