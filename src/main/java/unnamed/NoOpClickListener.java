/*
 * Click listener whose onClick does nothing; the target passed at construction is only stored.
 */
package unnamed;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
   public final ListenerHost target;

   public NoOpClickListener(ListenerHost target) {
      this.target = target;
   }

   @Override
   public void onClick(View view) {
   }
}
