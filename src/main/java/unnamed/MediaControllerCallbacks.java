/*
 * Gives implementers two teardown hooks; nothing here fixes their order.
 */
package unnamed;

/**
 * Hears when the view is destroyed and the fragment detached.
 */
public interface MediaControllerCallbacks {
  void onDestroyView();

  void onDetach();
}
