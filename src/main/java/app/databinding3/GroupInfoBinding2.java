/*
 * Binds a group info screen in which only one view depends on data: the info icon, loaded from the
 * group's profile image URL. setGroupInfo stores the response, sets dirty bit 0x1 and requests a
 * rebind. executeBindings copies and clears the mask under the object lock, and it reloads the
 * icon when bit 0x1 or the invalidate-all bit 0x2 is set. The other views are mapped only so that
 * the base class holds references to them. No observed objects are registered, so onFieldChange
 * never reports a change.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.group.GroupInfoResponse;
import com.miretra.android.flow.group.ui.GroupInfoCoachmark;
import com.miretra.android.flow.group.ui.GroupWidgetCoachmark;

public class GroupInfoBinding2 extends GroupInfoBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots 2 to 15 are found by view id; slot 0 (the root) and slot 1 (the info icon) are left to
    * mapBindings to find from the layout.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   /**
    * The root view is not passed to the base constructor, so this class keeps its own reference to
    * it.
    */
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(com.miretra.android.R.id.header, 2);
      sViewsWithIds.put(com.miretra.android.R.id.back_button, 3);
      sViewsWithIds.put(com.miretra.android.R.id.group_title, 4);
      sViewsWithIds.put(com.miretra.android.R.id.group_sub_title, 5);
      sViewsWithIds.put(com.miretra.android.R.id.ll_empty_state, 6);
      sViewsWithIds.put(com.miretra.android.R.id.group_feed_image, 7);
      sViewsWithIds.put(com.miretra.android.R.id.group_feed_title, 8);
      sViewsWithIds.put(com.miretra.android.R.id.group_feed_subtitle, 9);
      sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 10);
      sViewsWithIds.put(com.miretra.android.R.id.group_feed_rv, 11);
      sViewsWithIds.put(com.miretra.android.R.id.group_widget_coachmark, 12);
      sViewsWithIds.put(com.miretra.android.R.id.list_item_section_text, 13);
      sViewsWithIds.put(com.miretra.android.R.id.footer, 14);
      sViewsWithIds.put(com.miretra.android.R.id.group_info_coachmark, 15);
   }

   public GroupInfoBinding2(DataBindingComponent bindingComponent, View root) {
      // 16 slots cover indices 0 to 15, which the private constructor reads.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
   }

   private GroupInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 means this binding observes no objects, which is why onFieldChange always returns
      // false.
      super(bindingComponent, root, 0, (ImageView)bindings[3], (ConstraintLayout)bindings[14], (ImageView)bindings[1], (ImageView)bindings[7], (RecyclerView)bindings[11], (TextView)bindings[9], (TextView)bindings[8], (GroupInfoCoachmark)bindings[15], (TextView)bindings[5], (TextView)bindings[4], (GroupWidgetCoachmark)bindings[12], (RelativeLayout)bindings[2], (FrameLayout)bindings[13], (LinearLayout)bindings[6], (SwipeRefreshLayout)bindings[10]);
      // Every bit stays set until invalidateAll, called below, narrows the mask to 2.
      this.mDirtyFlags = -1L;
      this.infoIcon.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setGroupInfo(GroupInfoResponse groupInfo) {
      this.groupInfo = groupInfo;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      // 49 is the same id that setVariable accepts, so both entry points notify and rebind the
      // same way.
      this.notifyPropertyChanged(49);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Taking the mask and clearing it under one lock keeps a concurrent setGroupInfo from losing
      // its bit.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      GroupInfoResponse groupInfo = this.groupInfo;
      // 0x1 group info, 0x2 invalidate all
      long groupInfoDirty = dirtyFlags & 3L;
      String imageUrl = null;
      // When groupInfo is null the URL stays null, and the loader below is still called with that
      // null.
      if (groupInfoDirty != 0L && groupInfo != null) {
         imageUrl = groupInfo.getProfileImageURL();
      }

      if (groupInfoDirty != 0L) {
         ImageBinding.loadImageWithFallback(this.infoIcon, imageUrl);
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
         // 0x2 lies inside mask 3, so the next pass always reaches the icon loader.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // 49 is the only variable id handled; any other id returns false.
      if (49 == variableId) {
         this.setGroupInfo((GroupInfoResponse)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
