/*
 * Supplies a DefaultValue asynchronously: each get call submits the shared DefaultValueLoader task
 * to the executor and returns that run's future, so every call queues a new load.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class DefaultValueProvider implements SignalSource<DefaultValue> {
   public final ListeningExecutorService executor;

   public DefaultValueProvider(ListeningExecutorService executor) {
      this.executor = executor;
   }

   @Override
   public final ListenableFuture<DefaultValue> get() {
      return this.executor.submit(DefaultValueLoader.INSTANCE);
   }
}
