/*
 * Binds a discovery item onto a card layout: its image, title, member count, and friend members
 * list and text. The list and friend text go to an included member-list binding (infoPanel).
 * setData records bit 0x2 and schedules a rebind; invalidateAll sets 0x4 and also invalidates
 * infoPanel. executeBindings reads every item field when either bit is set, hands the list and
 * friend text to infoPanel, fills the card's own views, then runs infoPanel's pending work. The
 * divider view shows only when the friend text is non-empty.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import com.miretra.android.flow.clubs.model.DiscoveryItemData;
import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;

public class DiscoveryItemBinding9 extends DiscoveryItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root RelativeLayout taken from slot 0; the base constructor receives only the inner
     * views.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 means the member-list binding changed, 0x2 new data and 0x4 a full invalidate.
     */
    private long mDirtyFlags;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the item and sets 0x2 under the lock, then announces property 98 and schedules a
     * rebind.
     */
    public void setData(@Nullable DiscoveryItemData item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags, dirtyFlags2;
        String imageUrl, title, friendMembersText,
                membersCountText;
        boolean isEmpty;
        int statusVisibility;
        List<AnsweredBy> list;
        imageUrl = null;
        title = null;
        friendMembersText = null;
        list = null;
        membersCountText = null;
        statusVisibility = View.VISIBLE;
        dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiscoveryItemData action = this.item;
        // Mask 0x6 is the data bit plus the invalidate bit. After invalidateAll alone (0x4), 0x4 &
        // 0x6 = 0x4, so the fields are still read. A null item then writes nulls everywhere and
        // hides the divider, because TextUtils.isEmpty(null) is true.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (action != null) {
                // read data.imageUrl
                imageUrl = action.getImageUrl();
                // read data.title
                title = action.getTitle();
                // read data.friendMembersText
                friendMembersText = action.getFriendMembersText();
                // read data.friendMembers
                list = action.getFriendMembers();
                // read data.membersCountText
                membersCountText = action.getMembersCountText();
            }
            // read android.text.TextUtils.isEmpty(data.friendMembersText)
            isEmpty = TextUtils.isEmpty(friendMembersText);
            // Bits 0x8 and 0x10 only record which emptiness branch was taken, and only on the
            // local copy.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (isEmpty) {
                    dirtyFlags2 = 0x10L;
                } else {
                    dirtyFlags2 = 0x8L;
                }
                dirtyFlags |= dirtyFlags2;
            }
            if (isEmpty) {
                // Otherwise statusVisibility stays 0 (VISIBLE), so friendsView
                // is shown only when friend text exists.
                statusVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // Sets infoPanel's inputs; executeBindingsOn at the end applies them within this same
            // pass.
            this.infoPanel.setAnswers(list);
            this.infoPanel.setHeading(friendMembersText);
            TextViewBindingAdapter.setText(this.countText, membersCountText);
            // The placeholder drawable is loaded from imageView's context on each pass that has
            // data changes.
            ImageBinding.setImageWithPlaceholder(
                    this.imageView, imageUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(),
                            com.miretra.android.R.drawable.ic_club_placeholder)
            );
            TextViewBindingAdapter.setText(this.nameText, title);
            // Gets GONE when the friend text is null or empty, and VISIBLE otherwise.
            this.divider.setVisibility(statusVisibility);
        }
        // Runs infoPanel's pending work after its inputs were updated above.
        executeBindingsOn(this.infoPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or infoPanel has any.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.infoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside mask 0x6, so the next pass rewrites every view; infoPanel is
            // invalidated too.
            this.mDirtyFlags = 0x4L;
        }
        this.infoPanel.invalidateAll();
        super.requestRebind();
    }

    public DiscoveryItemBinding9(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 9 slots (0–8), including the member-list layout in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x9, sIncludes, sViewsWithIds));
    }

    private DiscoveryItemBinding9(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings
    ) {
        // 1 observed local field: the included member-list binding at local id 0.
        super(bindingComponent, root, 0x1
                , (CardView) bindings[0x7]
                , (AnsweredByListBinding2) bindings[0x6]
                , (ConstraintLayout) bindings[0x1]
                , (TextView) bindings[0x8]
                , (TextView) bindings[0x5]
                , (AppCompatImageView) bindings[0x2]
                , (TextView) bindings[0x4]
                , (View) bindings[0x3]
        );
        this.mDirtyFlags = -0x1L;
        // Registers infoPanel as a child binding of this one.
        setContainedBinding(this.infoPanel);
        this.rootLayout = (RelativeLayout) bindings[0x0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.countText.setTag(null);
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Field id 0 means the child binding object itself changed. It sets 0x1 and returns true;
     * other field ids are ignored.
     */
    private boolean onChangeMembers(AnsweredByListBinding2 value, int hookId) {
        if (hookId == 0x0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0x0:
                return this.onChangeMembers((AnsweredByListBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == localFieldId) {
            setData((DiscoveryItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // Nine slots; the member-list layout is attached inside slot 1, the inner
        // ConstraintLayout, and fills slot 6.
        sIncludes = new IncludedLayouts(0x9);
        sIncludes.setIncludes(0x1, new String[]
                        {"layout_club_members_revamped"}, new int[]
                        {0x6}, new int[]
                        {com.miretra.android.R.layout.layout_club_members_revamped}
        );
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions: img_card_view goes to slot 7 and tv_join to slot 8.
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 0x7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_join, 0x8);
    }
}
