/*
 * Stand-in for an ads-SDK internal listener source handed to SetModule (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class ConfigSource2 {
}
