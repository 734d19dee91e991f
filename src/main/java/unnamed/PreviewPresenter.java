/*
 * Implementers get paired notifications; nothing here enforces their order.
 */
package unnamed;

/**
 * Hears when a preview starts and ends.
 */
public interface PreviewPresenter {
  void onPreviewStarted();

  void onPreviewEnded();
}
