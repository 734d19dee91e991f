/*
 * Declares factories for a thread pool and a scheduled pool, each of a requested size.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {

  public ExecutorService getThreadPool(int size);

  public ExecutorService getScheduledPool(int size);
}
