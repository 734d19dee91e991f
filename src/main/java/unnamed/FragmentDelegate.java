/*
 * The fragment callbacks of a session: resume and session events.
 */
package unnamed;

/**
 * The fragment side of a session: resumes and session events.
 */
public interface FragmentDelegate {
  void onResume();

  void onSessionEvent(SessionEvent event);
}
