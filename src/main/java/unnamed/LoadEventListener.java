/*
 * A callback for when a preview stops.
 */
package unnamed;

/**
 * Hears when a preview stops.
 */
public interface LoadEventListener {
  void onPreviewStopped();
}
