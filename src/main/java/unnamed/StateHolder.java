package unnamed;

import android.annotation.TargetApi;

/**
 * Interface for providing access to a value, its config and its state.
 * @param <T> the value type
 */
@TargetApi(16)
public interface StateHolder<T extends StateValue> {
  T getValue();

  StateConfig getConfig();

  int getState();
}
