/*
 * Routes lifecycle and preview events to four collaborators. Resume and session events go to the
 * fragment delegate, view destruction and detach go to the media controller, preview start and end
 * go to the presenter, and preview stop goes to the load-event listener. Create, start, stop, save
 * and restore do nothing here.
 */
package unnamed;

import android.os.Bundle;

public final class LifecycleCallbacks extends LifecycleCallbacksBase {

  public final PreviewPresenter presenter;
  public final FragmentDelegate fragmentDelegate;
  public final MediaControllerCallbacks mediaController;
  public final LoadEventListener loadEvents;

  public LifecycleCallbacks(
      LifecycleHost lifecycle,
      PreviewPresenter presenter,
      LoadEventListener loadEvents,
      MediaControllerCallbacks mediaController,
      FragmentDelegate fragmentDelegate) {
    this.presenter = presenter;
    this.loadEvents = loadEvents;
    this.mediaController = mediaController;
    this.fragmentDelegate = fragmentDelegate;
  }

  /**
   * Like start, stop, save and restore, this is a no-op; no collaborator is told of these phases.
   */
  @Override
  public final void onCreate(Bundle bundle) {}

  @Override
  public final void onStart(SessionOwner owner) {}

  @Override
  public final void onResume(SessionOwner owner) {
    fragmentDelegate.onResume();
  }

  @Override
  public final void onStop(SessionOwner owner) {}

  @Override
  public final void onSessionEvent(SessionOwner owner, SessionEvent event) {
    fragmentDelegate.onSessionEvent(event);
  }

  @Override
  public final void onSaveState(SessionOwner owner, int state) {}

  @Override
  public final void onRestoreState(SessionOwner owner, int state) {}

  @Override
  public final void onDestroyView(SessionOwner owner) {
    mediaController.onDestroyView();
  }

  @Override
  public final void onDetach(SessionOwner owner) {
    mediaController.onDetach();
  }

  @Override
  public final void onPreviewStarted(SessionOwner owner) {
    presenter.onPreviewStarted();
  }

  /**
   * Stop goes to loadEvents, not to the presenter that receives start and end.
   */
  @Override
  public final void onPreviewStopped(SessionOwner owner) {
    loadEvents.onPreviewStopped();
  }

  @Override
  public final void onPreviewEnded(SessionOwner owner) {
    presenter.onPreviewEnded();
  }
}
