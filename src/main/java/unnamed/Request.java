/*
 * RequestBuilder creates one as a LoadRequest and hands it to RequestManager.
 */
package unnamed;

/** One load of a resource into a target. */
public interface Request {
    void begin();

    void pause();

    void clear();

    void recycle();

    boolean isRunning();

    boolean isComplete();

    boolean isCancelled();
}
