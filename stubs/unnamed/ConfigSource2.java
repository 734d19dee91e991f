/*
 * Stand-in for an ads-SDK internal listener source handed to SetModule.
 */
package unnamed;

public class ConfigSource2 {
}
