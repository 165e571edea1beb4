package app.databinding3;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;

public class DiscoveryItemBinding8 extends DiscoveryItemBinding7 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. The view at slot 2 hosts layout_club_members, whose binding
        // lands in slot 5 and is cast to AnsweredByBinding2. Four more views are found by id only
        // and land in slots 6 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[] {"layout_club_members"}, new int[] {5},
                new int[] {com.miretra.android.R.layout.layout_club_members});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rl_packs_row_layout, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_join, 7);
        sViewsWithIds.put(com.miretra.android.R.id.lin_guest_writer, 8);
        sViewsWithIds.put(com.miretra.android.R.id.txt_guest_writer, 9);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public DiscoveryItemBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DiscoveryItemBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which the included binding uses.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (AnsweredByBinding2) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.discoveryCard.setTag(null);
        // Registers the include as a contained binding, so its change notices reach onFieldChange
        // with local field id 0.
        setContainedBinding(this.answeredByInclude);
        // Slot 0 is the card handed to the parent. The RelativeLayout at slot 2 is the view that
        // hosts the include.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.discoveryMeta.setTag(null);
        this.discoveryIcon.setTag(null);
        this.discoveryTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so its 0x4 replaces the all-ones starting value, and
        // after super, so answeredByInclude is already assigned when invalidateAll touches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 falls inside the 0x6 mask and
                // the next pass rereads every field of the item.
                mDirtyFlags = 0x4L;
        }
        answeredByInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings flushes it.
        if (answeredByInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 98 maps to the item. Other ids return false and change nothing.
            if (98 == variableId) {
                setData((com.miretra.android.flow.clubs.model.DiscoveryItemData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(com.miretra.android.flow.clubs.model.DiscoveryItemData Data) {
        this.mDiscoveryItem = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include shares this binding's lifecycle owner.
        this.answeredByInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMembersBinding((AnsweredByBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMembersBinding(AnsweredByBinding2 MembersBinding, int fieldId) {
        // Only notices with field id 0 set bit 0x1. That bit is outside the 0x6 mask, so no setter
        // here runs again. Returning true still leads to a pass, and that pass flushes the
        // include.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String membersDataMembersText = null;
        java.lang.String discoveryItemImageUrl = null;
        java.lang.String membersText = null;
        java.util.List<com.miretra.android.lwcore.model.AnsweredBy> discoveryItemFriendMembers = null;
        java.lang.String discoveryItemTitle = null;
        com.miretra.android.flow.clubs.model.DiscoveryItemData discoveryItem = this.mDiscoveryItem;
        java.lang.Object discoveryItemMembersCount = null;

        // 0x6 covers a new item (0x2) and a full invalidation (0x4). For example, a membersCount
        // of 12 is joined by string concatenation into the meta text "12 members".
        if ((dirtyFlags & 0x6L) != 0) {



                if (discoveryItem != null) {
                    // read data.imageUrl
                    discoveryItemImageUrl = discoveryItem.getImageUrl();
                    // read data.title
                    discoveryItemTitle = discoveryItem.getTitle();
                    // read data.friendMembersText
                    membersDataMembersText = discoveryItem.getFriendMembersText();
                    // read data.friendMembers
                    discoveryItemFriendMembers = discoveryItem.getFriendMembers();
                    // read data.membersCount
                    discoveryItemMembersCount = discoveryItem.getMembersCount();
                }


                // read data.membersCount + " members"
                membersText = (discoveryItemMembersCount) + (" members");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // These are set before executeBindingsOn below, so the include's pass in this same
            // call sees the new friend list and text.
            this.answeredByInclude.setAnswers(discoveryItemFriendMembers);
            this.answeredByInclude.setQuestion(membersDataMembersText);
            TextViewBindingAdapter.setText(this.discoveryMeta, membersText);
            ImageBinding.setImageOrHide(this.discoveryIcon, discoveryItemImageUrl);
            TextViewBindingAdapter.setText(this.discoveryTitle, discoveryItemTitle);
        }
        // This sits outside the mask check, so a change flagged only by 0x1 from the include is
        // still applied.
        executeBindingsOn(answeredByInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membersBinding
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
