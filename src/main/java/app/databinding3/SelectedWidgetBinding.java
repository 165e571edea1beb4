/*
 * Binds a selected-widget card layout that has no data-driven views: it maps nine views into the
 * base class and keeps only the dirty-flag bookkeeping. invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings only clears the mask. That clearing is what makes hasPendingBindings
 * return false after the first pass. No variable or observed object feeds any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectedWidgetBinding extends ContentCardBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      // Slots 1 to 8 are found by view id; only slot 0, the root, is left to mapBindings to find
      // from the layout.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(com.miretra.android.R.id.error, 1);
      sViewsWithIds.put(com.miretra.android.R.id.dummy_margin_view, 2);
      sViewsWithIds.put(com.miretra.android.R.id.top_container, 3);
      sViewsWithIds.put(com.miretra.android.R.id.header, 4);
      sViewsWithIds.put(com.miretra.android.R.id.title_con, 5);
      sViewsWithIds.put(com.miretra.android.R.id.iv_selected_widget, 6);
      sViewsWithIds.put(com.appsflyer.R.id.title, 7);
      sViewsWithIds.put(com.miretra.android.R.id.bs_container, 8);
   }

   public SelectedWidgetBinding(DataBindingComponent bindingComponent, View root) {
      // 9 slots cover indices 0 to 8.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private SelectedWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // bindings[0] is the root RelativeLayout, and it reaches the base class as leftPanel.
      super(bindingComponent, root, 0, (FrameLayout)bindings[8], (View)bindings[2], (View)bindings[1], (ConstraintLayout)bindings[4], (ImageView)bindings[6], (RelativeLayout)bindings[0], (TextView)bindings[7], (RelativeLayout)bindings[5], (RelativeLayout)bindings[3]);
      this.mDirtyFlags = -1L;
      this.leftPanel.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      // With no expressions to evaluate, clearing the mask alone finishes the pass.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 0x1 is the only bit this class ever sets, so any nonzero mask means the first pass is
         // still pending.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered for observation, so there is never a field change to report.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
