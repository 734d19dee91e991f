package unnamed;

public final class FixedResultFunction implements Invoker {
   public final JsonObject result;

   public FixedResultFunction(JsonObject result) {
      this.result = result;
   }

   /**
    * Ignores its input and always returns the future given at construction.
    */
   @Override
   public final JsonObject invoke(Object input) {
      return this.result;
   }
}
