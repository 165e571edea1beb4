/*
 * Binds a row that shows who answered and their status: the status object supplies a profile whose
 * avatar, full name and initials fill three views, and a title string fills a fourth. Setters set
 * a bit in a shared dirty mask and request a rebind. executeBindings later copies and clears that
 * mask under the object lock, and then updates only the views whose bits are set. The profile is
 * registered as an observed object, so its own change notifications set bit 0x1 through
 * onFieldChange. The constructor clears the view tags and then calls invalidateAll, so the first
 * pass fills every view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.lwcore.model.AnswerByWithRemindStatus;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.UserProfileModel;

public class AnswerByStatusBinding extends AnswerRemindBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the ids of views that have no binding expression to their slots in the bindings array;
    * slots 0 to 4 are not listed and are found by mapBindings from the layout itself.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Bit mask of pending changes; every read and write happens inside synchronized(this).
    */
   private long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(com.miretra.android.R.id.pb_button, 5);
      sViewsWithIds.put(com.miretra.android.R.id.iv_barrier_bottom, 6);
      sViewsWithIds.put(com.miretra.android.R.id.iv_barrier_end, 7);
   }

   public AnswerByStatusBinding(DataBindingComponent bindingComponent, View root) {
      // The array size 8 covers slots 0 to 7, which the private constructor reads.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private AnswerByStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the number of observed objects, matching the single local field id 0 used for the
      // profile.
      super(bindingComponent, root, 1, (Barrier)bindings[6], (Barrier)bindings[7], (ProgressBar)bindings[5], (ConstraintLayout)bindings[0], (TextView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      // All bits stay set until invalidateAll, called below, replaces the mask with 16.
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      this.nameText.setTag((Object)null);
      this.avatarImage.setTag((Object)null);
      this.timeText.setTag((Object)null);
      this.distanceText.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Copying and clearing under the lock means a setter that runs during this pass sets fresh
      // bits for the next pass instead of having them wiped.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      AnsweredBy answeredBy = this.remindStatus;
      String title = this.answerText;
      // 0x1 profile, 0x2 status, 0x10 invalidate all
      long profileDirty = 19L & dirtyFlags;
      UserProfileModel profile = null;
      if (profileDirty != 0L) {
         // A null status leaves profile null, and the three profile views below then receive null.
         if (answeredBy != null) {
            profile = answeredBy.getProfile();
         }

         // Registering again on each pass makes notifications come from the profile of the current
         // status, not from an earlier one.
         this.updateRegistration(0, profile);
      }

      // 0x4 title, 0x10 invalidate all
      if ((dirtyFlags & 20L) != 0L) {
         TextViewBindingAdapter.setText(this.nameText, title);
      }

      // Uses the same mask as profileDirty, so profile has always been read before it is passed
      // here.
      if ((dirtyFlags & 19L) != 0L) {
         AppBindingKt.loadProfileImageWithOptions(this.avatarImage, profile);
         AppBindingKt.setUserFullName(this.timeText, profile);
         AppBindingKt.setUserInitials(this.distanceText, profile);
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
         // 16 is the 0x10 bit, which both masks contain, so the next pass rebinds every view.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field id 0 is the profile registered in executeBindings; any other id is ignored.
      return localFieldId != 0 ? false : this.onChangeProfile((UserProfileModel)object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Ids 98 and 14 are the ones that setStatus and setTitle notify; an unknown id returns false
      // so the caller knows it was not handled.
      if (98 == variableId) {
         this.setStatus((AnswerByWithRemindStatus)variable);
      } else if (14 == variableId) {
         this.setTitle((String)variable);
      } else {
         if (41 != variableId) {
            return false;
         }

         this.setNote((String)variable);
      }

      return true;
   }

   public void setNote(String note) {
      this.questionText = note;
   }

   public void setStatus(AnswerByWithRemindStatus status) {
      this.remindStatus = status;
      synchronized(this) {
         // 0x2 is inside mask 19 only, so a new status reloads the profile views but leaves the
         // title alone.
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(98);
      super.requestRebind();
   }

   public void setTitle(String title) {
      this.answerText = title;
      synchronized(this) {
         // 0x4 is inside mask 20 only, so a new title does not reload the avatar or the name
         // views.
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(14);
      super.requestRebind();
   }
}
