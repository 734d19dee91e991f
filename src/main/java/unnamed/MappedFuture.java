/*
 * Future whose value is the output of a ValueMapper: doTransform applies the mapper to an input,
 * and setResult completes this future with the output. Both are driven by AbstractTransformFuture,
 * which receives the source and mapper at construction.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class MappedFuture<I, O> extends AbstractTransformFuture {
   public MappedFuture(ListenableFuture<? extends I> source, ValueMapper<? super I, ? extends O> mapper) {
      super(source, mapper);
   }

   @Override
   public final Object doTransform(Object mapper, Object input) {
      return ((ValueMapper)mapper).apply(input);
   }

   @Override
   public final void setResult(Object result) {
      this.set((O)result);
   }
}
