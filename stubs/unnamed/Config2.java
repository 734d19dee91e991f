/*
 * Stand-in for an ads-SDK internal request configuration (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class Config2 {
}
