package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class DefaultValueProvider implements SignalSource<DefaultValue> {
   public final ConfigSource executor;

   public DefaultValueProvider(ConfigSource executor) {
      this.executor = executor;
   }

   @Override
   public final ListenableFuture<DefaultValue> get() {
      // Each call submits the shared loader again; no result is kept here.
      return this.executor.submit(DefaultValueLoader.INSTANCE);
   }
}
