/*
 * A Factory that hands out the static JsonModule.source as a source of JSON signals. get delegates
 * to provideJsonSource, which throws through Preconditions.checkNotNull when that field is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.json.JSONObject;

public final class JsonSourceProvider implements Factory {
  public static final JsonSourceProvider INSTANCE = new JsonSourceProvider();

  public static SignalSource<? extends Signal<JSONObject>> provideJsonSource() {
    SignalSource source = JsonModule.source;
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }

  @Override
  public final Object get() {
    return provideJsonSource();
  }
}
