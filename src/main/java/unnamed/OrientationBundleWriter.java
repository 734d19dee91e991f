/*
 * Writes the configured orientation into a Bundle under key "avo": 1 writes "p", 2 writes "l", and
 * a null config or any other value leaves the bundle untouched.
 */
package unnamed;

import android.os.Bundle;

public final class OrientationBundleWriter implements Signal {
   public final OrientationConfig config;

   public OrientationBundleWriter(OrientationConfig config) {
      this.config = config;
   }

   @Override
   public final void apply(Object target) {
      Bundle bundle = (Bundle)target;
      OrientationConfig config = this.config;
      if (config != null) {
         int orientation = config.orientation;
         if (orientation == 1) {
            bundle.putString("avo", "p");
         } else if (orientation == 2) {
            bundle.putString("avo", "l");
         }
      }

   }
}
