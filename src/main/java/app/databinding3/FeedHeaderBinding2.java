/*
 * Binds a feed-header object to a title, a subtitle and an included streak binding. setFeedHeader
 * marks a dirty bit and requests a rebind. executeBindings then copies the header's title,
 * subtitle and streak into the views and the child binding, and always lets the child run its own
 * pending bindings afterwards. The child binding is tied to this one for invalidation, pending
 * checks and the lifecycle owner.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.appdata.dto.FeedHeaderDto;
import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.lwcore.model.ProfileStreak;

public class FeedHeaderBinding2 extends FeedHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The table has 5 slots. The included streak layout hangs under the root at slot 0, and
        // its binding is stored at slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] {"layout_streak_batch_profile_new"}, new int[] {3}, new int[] {com.miretra.android.R.layout.layout_streak_batch_profile_new});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.img_question_share, 4);
    }

    public FeedHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private FeedHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field: the included streak binding at slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (ProfileStreakBinding3) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Registers the streak binding as a child of this one.
        setContainedBinding(mediaBinding);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. The root background step runs only when this bit is
                // set.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so the streak views rebind too.
        mediaBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if the streak child still has work.
        if (mediaBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 98 is accepted. The value must be a FeedHeaderDto or the cast throws.
        if (98 == variableId) {
            setFeedHeader((FeedHeaderDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedHeader(@Nullable FeedHeaderDto FeedHeader) {
        this.feedHeader = FeedHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The streak child shares this binding's lifecycle owner.
        this.mediaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStreak((ProfileStreakBinding3) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeStreak(ProfileStreakBinding3 Streak, int fieldId) {
        // Only a whole-object change sets bit 0x1, and no write below tests that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock so that setters called mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedHeaderDto feedHeader = this.feedHeader;
        // feedHeader.title
        String feedHeaderTitle = null;
        // feedHeader.userStreak
        ProfileStreak feedHeaderUserStreak = null;
        // feedHeader.subTitle
        String feedHeaderSubTitle = null;

        // 0x6 means the header changed (0x2) or a full refresh is due (0x4). A null header leaves
        // title, subtitle and streak null, and those nulls are passed on.
        if ((dirtyFlags & 0x6L) != 0) {

                if (feedHeader != null) {
                    // read feedHeader.title
                    feedHeaderTitle = feedHeader.getTitle();
                    // read feedHeader.userStreak
                    feedHeaderUserStreak = feedHeader.getUserStreak();
                    // read feedHeader.subTitle
                    feedHeaderSubTitle = feedHeader.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The streak is handed to the child binding, which applies it in executeBindingsOn
            // below.
            this.mediaBinding.setStreak(feedHeaderUserStreak);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, feedHeaderSubTitle);
        }
        // The argument is a constant null, so the call is made only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            CommonViewUtils.setBackgroundColorHex(this.rootLayout, null);
        }
        // Runs after setStreak so the child uses the streak set in this pass.
        executeBindingsOn(mediaBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
