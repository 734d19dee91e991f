/*
 * A target that stores and returns its request and receives lifecycle callbacks.
 */
package unnamed;

/** Where a request puts its resource; it keeps the request that loads into it. */
public interface Target<R> extends LifecycleListener {
    Request getRequest();

    void setRequest(Request request);
}
