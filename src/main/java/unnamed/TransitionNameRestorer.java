package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Map;

/**
 * Sets the transition name of each view to the name that the map holds for its current
 * transition name.
 */
public class TransitionNameRestorer implements Runnable {

  public final TransitionHelper host;
  public final Map namesMap;

  /**
   * Views whose transition names are restored.
   */
  public final ArrayList views;

  public TransitionNameRestorer(TransitionHelper host, ArrayList views, Map namesMap) {
    this.host = host;
    this.views = views;
    this.namesMap = namesMap;
  }

  @Override
  public void run() {
    // The size is read once, so the list must not change while run() executes.
    final int size = views.size();
    for (int i = 0; i < size; i++) {
      final View view = (View) views.get(i);
      final String name = ViewCompat.getTransitionName(view);
      // A view whose current name has no entry gets the value that get returns for a missing key.
      ViewCompat.setTransitionName(view, (String) namesMap.get(name));
    }
  }
}
