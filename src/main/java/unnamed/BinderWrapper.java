/*
 * Wraps an IBinder so that two wrappers are equal, and hash alike, exactly when their binders are
 * equal; the binder must be non-null for equals and hashCode to work.
 */
package unnamed;

import android.os.IBinder;

public class BinderWrapper implements BinderHolder {
   public final IBinder binder;

   public BinderWrapper(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      if (other instanceof BinderWrapper && ((BinderWrapper)other).binder.equals(this.binder)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public int hashCode() {
      return this.binder.hashCode();
   }
}
