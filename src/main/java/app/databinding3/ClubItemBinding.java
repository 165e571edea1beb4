/*
 * Binds one discovery club item to a card layout that embeds a members list as an included
 * binding. setItem() stores the item, marks bit 0x2 and requests a rebind. executeBindings() then
 * reads the item's joined state, image URL, title, member-count text and friend members, and feeds
 * the friend list and its heading into the included binding. It fills the card's own views and
 * finally executes the included binding, so the new values show in the same pass. The lifecycle
 * owner, pending checks and invalidateAll() are forwarded to the included binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.DiscoveryItemData;
import com.miretra.android.lwcore.model.AnsweredBy;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ClubItemBinding extends DiscoveryItemBinding4 {
    
    /**
     * The include sits under slot 1, the inner constraint layout, and its binding is stored at
     * index 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    
    // 0x1: club members include changed, 0x2: item changed, 0x4: invalidate all
    private long dirtyFlags = -1L;
    
    private final ConstraintLayout rootLayout;
    
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"layout_club_members_revamped"},
                new int[]{7},
                new int[]{R.layout.layout_club_members_revamped});
        // Only the image card is found purely by id, at index 8, giving 9 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_card_view, 8);
    }
    
    
    public ClubItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    
    
    private ClubItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 0, the outer root, is passed up as root, while index 1, the inner constraint
        // layout that holds the include, is kept here as rootLayout.
        super(bindingComponent, view, 1
                , (CardView) bindings[8]
                , (AnsweredByListBinding2) bindings[7]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[3]
        );
        // Makes this binding the members binding's container, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.cardContent);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.actionView.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(view);
        // The invalidate-all bit makes the first pass bind every view, even before any item is
        // set.
        this.invalidateAll();
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardContent.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the members binding counts too, since this binding's pass executes it.
        if (this.cardContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.cardContent.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the members include, the only field declared by the 1 passed to
                // the superclass constructor.
                return onChangeClubMembers((AnsweredByListBinding2) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeClubMembers(AnsweredByListBinding2 ClubMembers, int fieldId) {
        // Any change on the include sets only 0x1. The pass never tests that bit, so it only makes
        // hasPendingBindings() report pending work.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted, cast to DiscoveryItemData; any other id returns false and leaves
        // the item untouched.
        if (98 == variableId) {
            this.setItem((DiscoveryItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setItem(DiscoveryItemData Item) {
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        // requestRebind only schedules executeBindings(); the views keep their old values until
        // that pass runs.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String membersText = null;
        int Joined_Item = 0;
        java.util.List<AnsweredBy> members = null;
        String imageUrl = null;
        String actionTitle = null;
        int friendsText = 0;
        int JavaDataModelGetFriendMembersTextIsEmpty = 0;
        java.lang.String friendMembersText = null;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscoveryItemData item = this.mItem;
        
        // Both item changed (0x2) and invalidate all (0x4) lead here; a change in the include
        // alone (0x1) goes straight to executing the include.
        if ((dirtyFlags & 0x6L) != 0) {
            
            
            // A null item leaves every value at its default: joined is false, and the list and
            // strings are null.
            if (item != null) {
                // read Item.joined
                Joined_Item = item.isJoined() ? 1 : 0;
                // read Item.imageUrl
                imageUrl = item.getImageUrl();
                // read Item.title
                actionTitle = item.getTitle();
                // read Item.friendMembersText
                friendMembersText = item.getFriendMembersText();
                // read Item.friendMembers
                members = item.getFriendMembers();
                // read Item.membersCountText
                membersText = item.getMembersCountText();
            }
            
            // read TextUtils.isEmpty(Item.friendMembersText)
            JavaDataModelGetFriendMembersTextIsEmpty = android.text.TextUtils.isEmpty(friendMembersText)
                    ? 1 : 0;
            // The 0x10 and 0x8 branch bits go only to the local copy, so they never reach the
            // stored flags or hasPendingBindings().
            if ((dirtyFlags & 0x6L) != 0) {
                if (JavaDataModelGetFriendMembersTextIsEmpty != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            
            // The divider shows only when friendMembersText
            // is neither null nor empty.
            friendsText = JavaDataModelGetFriendMembersTextIsEmpty != 0 ? View.GONE : View.VISIBLE;
        }
        // Example: a null item gives a null friendMembersText, isEmpty is true, so the divider
        // gets GONE and the include receives a null list and a null heading.
        if ((dirtyFlags & 0x6L) != 0) {
            
            // The include's answers and heading are set before executeBindingsOn(cardContent)
            // below, so they are applied within this same pass.
            this.cardContent.setAnswers(members);
            this.cardContent.setHeading(friendMembersText);
            // Joined_Item holds 1 or 0 and is turned back into a boolean for setJoinedState.
            AppBindingKt.setJoinedState(this.titleView, Joined_Item != 0);
            TextViewBindingAdapter.setText(this.subtitleView, membersText);
            ImageBinding.setImageOrHide(this.iconView, imageUrl);
            TextViewBindingAdapter.setText(this.actionView, actionTitle);
            this.divider.setVisibility(friendsText);
        }
        // Runs on every pass, including one caused only by a change in the include.
        ViewDataBinding.executeBindingsOn(cardContent);
    }
    
}
