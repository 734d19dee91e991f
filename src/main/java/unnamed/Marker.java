/*
 * Interface with no members of its own, adding nothing beyond MarkerBase.
 */
package unnamed;

public interface Marker extends MarkerBase {
}
