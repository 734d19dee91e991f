package unnamed;

import android.os.IInterface;

/**
 * Callback which returns the result of a call.
 */
public interface ResultCallback extends IInterface {

  /**
   * Called with the result and its status.
   */
  public void onResult(CallResult result, CallStatus status);
}
