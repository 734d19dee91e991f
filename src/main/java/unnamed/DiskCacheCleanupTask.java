/*
 * Background task that locks the store, runs trimToSize on it and, when needsRebuild reports true,
 * rebuilds it and resets its operation count to zero so the count starts over after the rebuild.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public class DiskCacheCleanupTask implements Callable<Void> {
   public final LruDiskStore cache;

   public DiskCacheCleanupTask(LruDiskStore cache) {
      this.cache = cache;
   }

   @Override
   public Void call() throws IOException {
      synchronized (this.cache) {
         // Nothing to clean up without an open writer
         if (LruDiskStore.getWriter(this.cache) == null) {
            return null;
         }

         LruDiskStore.trimToSize(this.cache);
         if (LruDiskStore.needsRebuild(this.cache)) {
            LruDiskStore.rebuild(this.cache);
            LruDiskStore.setOperationCount(this.cache, 0);
         }

         return null;
      }
   }
}
