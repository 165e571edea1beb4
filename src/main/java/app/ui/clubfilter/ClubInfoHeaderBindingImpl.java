/*
 * Binds club_info_layout_new. Setting clubInfo or description sets a dirty bit and requests a
 * rebind; executeBindings later copies and clears the bits and updates only the views those bits
 * cover. The constructor maps the layout's views into an eleven-slot array, hands them to the
 * abstract base and marks everything dirty, so the first pass fills all views. The flags are read
 * and written under the object's lock, so a setter that races the rebind cannot lose a bit.
 */
package app.ui.clubfilter;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import club.ui.ClubInfoViewModel;
import com.miretra.android.club.data.model.ClubInfoHeaderModel;

/**
 * Binding of the club_info_layout_new layout: the club's image, title, description and member
 * count from clubInfo, the header texts coloured by description, the toolbar include bound by id.
 */
public class ClubInfoHeaderBindingImpl extends ClubInfoHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 come from the layout's binding_N tags, 5 to 10 from the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by tag; each id gets the array slot given here,
        // which the constructor reads back.
        sViewsWithIds.put(com.miretra.android.R.id.status_bar, 5);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar, 6);
        sViewsWithIds.put(com.miretra.android.R.id.nested_scroll, 7);
        sViewsWithIds.put(com.miretra.android.R.id.txt_copy_link, 8);
        sViewsWithIds.put(com.miretra.android.R.id.rv_members, 9);
        sViewsWithIds.put(com.miretra.android.R.id.txt_leave_club, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: boundViewModel, 0x2: clubInfo, 0x4: description, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public ClubInfoHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0, tagged views 1 to 4 and id-mapped views 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ClubInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , ClubInfoToolbarBinding.bind((View) bindings[6])
                , (NestedScrollView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings matched on these views.
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Starts with every view dirty, so the first executeBindings pass fills the texts, the
        // image and the colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the all bit covers every other bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable belongs to no slot of
        // this layout.
        if (app.club.revamp.BR.boundViewModel == variableId) {
            setBoundViewModel((ClubInfoViewModel) variable);
        } else if (app.club.revamp.BR.clubInfo == variableId) {
            setClubInfo((ClubInfoHeaderModel.ClubInfo) variable);
        } else if (app.club.revamp.BR.description == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoundViewModel(@Nullable ClubInfoViewModel boundViewModel) {
        this.mBoundViewModel = boundViewModel;
    }

    @Override
    public void setClubInfo(@Nullable ClubInfoHeaderModel.ClubInfo clubInfo) {
        this.mClubInfo = clubInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(app.club.revamp.BR.clubInfo);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.club.revamp.BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter that runs during the pass
            // sets a fresh bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClubInfoHeaderModel.ClubInfo clubInfo = mClubInfo;
        String description = mDescription;
        String title = null;
        String clubDescription = null;
        String imageUrl = null;
        int membersCount = 0;

        // 0xa is clubInfo plus all. After setClubInfo alone the flags are 0x2; 0x2 & 0xa is
        // nonzero, so these views rebind, while 0x2 & 0xc is 0, so the colours are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null clubInfo still reaches the setters below, with null texts, a null image URL
            // and a member count of 0.
            if (clubInfo != null) {
                title = clubInfo.getTitle();
                clubDescription = clubInfo.getDescription();
                imageUrl = clubInfo.getImageUrl();
                membersCount = clubInfo.getMembersCount();
            }
            ImageBinding.setImageOrHide(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, clubDescription);
            AppBindingKt.setMemberCount(this.countText, membersCount);
        }
        // 0xc is description plus all. A null description skips this block, so colours already set
        // stay; "#FF0000" turns all three texts red; a string Color.parseColor cannot read throws
        // IllegalArgumentException.
        if ((dirtyFlags & 0xcL) != 0 && description != null) {
            int color = Color.parseColor(description);
            this.titleText.setTextColor(color);
            this.descriptionText.setTextColor(color);
            this.countText.setTextColor(color);
        }
    }
}
