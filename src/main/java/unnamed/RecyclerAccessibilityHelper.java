package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Delegate for the RecyclerView itself, with ChildDelegate for item views. Every hook consults the
 * layout manager only when one is attached and no adapter update is pending; otherwise the base
 * result stands.
 */
public class RecyclerAccessibilityHelper extends AccessibilityDelegateBase {
   public final RecyclerView recyclerView;
   public final AccessibilityDelegateBase itemDelegate;

   public RecyclerAccessibilityHelper(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      this.itemDelegate = new ChildDelegate(this);
   }

   @Override
   public void initNodeInfo(View host, NodeInfoHolder info) {
      super.initNodeInfo(host, info);
      if (!this.shouldIgnore() && this.recyclerView.getLayoutManager() != null) {
         this.recyclerView.getLayoutManager().a(info);
      }
   }

   @Override
   public boolean performAction(View host, int action, Bundle args) {
      // The base handler goes first; the layout manager is asked only when it declines, and false
      // comes back when none is attached.
      if (super.performAction(host, action, args)) {
         return true;
      } else {
         return !this.shouldIgnore() && this.recyclerView.getLayoutManager() != null ? this.recyclerView.getLayoutManager().a(action, args) : false;
      }
   }

   public AccessibilityDelegateBase getItemDelegate() {
      return this.itemDelegate;
   }

   @Override
   public void initEvent(View host, AccessibilityEvent event) {
      super.initEvent(host, event);
      // Only RecyclerView hosts are passed on, and the host's own layout manager is used, not the
      // field's.
      if (host instanceof RecyclerView && !this.shouldIgnore()) {
         RecyclerView recycler = (RecyclerView)host;
         if (recycler.getLayoutManager() != null) {
            recycler.getLayoutManager().a(event);
         }
      }

   }

   // Accessibility info is skipped while adapter updates are still pending
   public boolean shouldIgnore() {
      return this.recyclerView.hasPendingAdapterUpdates();
   }

   /**
    * Per-item delegate returned by getItemDelegate; it checks the owning RecyclerView's state, not
    * the item's.
    */
   public static class ChildDelegate extends AccessibilityDelegateBase {
      public final RecyclerAccessibilityHelper owner;

      public ChildDelegate(RecyclerAccessibilityHelper owner) {
         this.owner = owner;
      }

      @Override
      public void initNodeInfo(View host, NodeInfoHolder info) {
         super.initNodeInfo(host, info);
         if (!this.owner.shouldIgnore() && this.owner.recyclerView.getLayoutManager() != null) {
            this.owner.recyclerView.getLayoutManager().a(host, info);
         }
      }

      @Override
      public boolean performAction(View host, int action, Bundle args) {
         if (super.performAction(host, action, args)) {
            return true;
         } else {
            return !this.owner.shouldIgnore() && this.owner.recyclerView.getLayoutManager() != null ? this.owner.recyclerView.getLayoutManager().a(host, action, args) : false;
         }
      }
   }
}
