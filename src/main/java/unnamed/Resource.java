/*
 * Generic over Z, the type get() returns.
 */
package unnamed;

/** A loaded resource; recycle() gives back what it holds once nobody uses it. */
public interface Resource<Z> {
    Z get();

    void recycle();
}
