/*
 * Stand-in for an ads-SDK internal listener type bound in SetModule's set (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

public class Element {
}
