/*
 * Stand-in for an ads-SDK internal listener type bound in SetModule's set.
 */
package unnamed;

public class Element {
}
