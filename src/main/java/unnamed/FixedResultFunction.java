package unnamed;

public final class FixedResultFunction implements Invoker {
   public final FutureValue result;

   public FixedResultFunction(FutureValue result) {
      this.result = result;
   }

   /**
    * Ignores its input and always returns the future given at construction.
    */
   @Override
   public final FutureValue apply(Object input) {
      return this.result;
   }
}
