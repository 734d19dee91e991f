/*
 * Invoker that ignores its input and returns the same future, given at construction, on every
 * call.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FixedResultFunction implements Invoker {
   public final ListenableFuture result;

   public FixedResultFunction(ListenableFuture result) {
      this.result = result;
   }

   @Override
   public final ListenableFuture invoke(Object input) {
      return this.result;
   }
}
