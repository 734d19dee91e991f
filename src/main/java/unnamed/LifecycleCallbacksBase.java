/*
 * A base class whose methods are all empty, so a subclass overrides only the events it needs.
 */
package unnamed;

import android.os.Bundle;

/**
 * Lifecycle and preview events of a session; each is ignored unless a subclass overrides it.
 */
public abstract class LifecycleCallbacksBase {
  public void onCreate(Bundle bundle) {}

  public void onStart(SessionOwner owner) {}

  public void onResume(SessionOwner owner) {}

  public void onStop(SessionOwner owner) {}

  public void onSessionEvent(SessionOwner owner, SessionEvent event) {}

  /**
   * The state int is passed through as is, with no meaning given here.
   */
  public void onSaveState(SessionOwner owner, int state) {}

  public void onRestoreState(SessionOwner owner, int state) {}

  public void onDestroyView(SessionOwner owner) {}

  public void onDetach(SessionOwner owner) {}

  public void onPreviewStarted(SessionOwner owner) {}

  public void onPreviewStopped(SessionOwner owner) {}

  public void onPreviewEnded(SessionOwner owner) {}
}
