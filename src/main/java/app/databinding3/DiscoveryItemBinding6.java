/*
 * Binds a DiscoveryItemData to a club card: cover image, title, member count, description footer,
 * and an included club-members binding that receives the friend member list and text. setItem
 * stores the item, ORs 0x2 and requests a rebind; invalidateAll sets 0x4 and invalidates the
 * included binding, and changes reported by that binding set 0x1. executeBindings takes and clears
 * the flags under the lock and reads the item once when 0x2 or 0x4 is present. It then writes
 * every view and runs the included binding's pending work.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;

import com.miretra.android.flow.clubs.model.DiscoveryItemData;
import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;

public class DiscoveryItemBinding6 extends DiscoveryItemBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the count passed to mapBindings; the root at index 0 holds the include,
        // whose binding lands at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_club_members"},
            new int[] {5},
            new int[] {com.miretra.android.R.layout.layout_club_members}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_join, 7);
        sViewsWithIds.put(com.miretra.android.R.id.lin_guest_writer, 8);
        sViewsWithIds.put(com.miretra.android.R.id.txt_guest_writer, 9);
    }

    private long dirtyFlags = -1;
    public DiscoveryItemBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DiscoveryItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the included AnsweredByBinding2, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1
            , (CardView) bindings[6]
            , (AnsweredByBinding2) bindings[5]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        // The included binding is registered as a child instead of having its tag cleared like the
        // plain views below.
        setContainedBinding(this.clubInfo);
        this.container.setTag(null);
        this.footerText.setTag(null);
        this.memberCountText.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        clubInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts, so a caller flushing this binding
        // does not skip the child.
        if (clubInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.clubInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onClubMembersChanged((AnsweredByBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onClubMembersChanged(AnsweredByBinding2 ClubMembers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted; other ids return false, and a value that is not a
        // DiscoveryItemData fails the cast.
        if (98 == variableId) {
            setItem((DiscoveryItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DiscoveryItemData Item) {
        this.discoveryItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscoveryItemData Item = discoveryItem;
        List<AnsweredBy> ItemFriendMembers = null;
        Object membersCount = null;
        java.lang.String ItemFriendMembersText = null;
        java.lang.String DescriptionMembersMembers = null;
        java.lang.String ItemDescription = null;
        java.lang.String ItemImageUrl = null;
        java.lang.String ItemTitle = null;

        // Holds the item and full-rebind bits (0x2 and 0x4); a nonzero value means every
        // item-driven view is rewritten.
        long ItemNull = dirtyFlags & 0x6L;
        if (ItemNull != 0) {
            if (Item != null) {
                ItemImageUrl = Item.getImageUrl();
                ItemTitle = Item.getTitle();
                ItemFriendMembersText = Item.getFriendMembersText();
                // read item.description
                ItemDescription = Item.getDescription();
                ItemFriendMembers = Item.getFriendMembers();
                membersCount = Item.getMembersCount();
            }

            // The concatenation runs even for a null item: a count of 12 gives "12 members", while
            // a null item or null count gives "null members".
            DescriptionMembersMembers = (membersCount) + (" members");
        }
        if (ItemNull != 0) {
            // With a null item, the club-members binding gets null answers and text, and each text
            // view and the image are passed null.
            this.clubInfo.setAnswers(ItemFriendMembers);
            this.clubInfo.setQuestion(ItemFriendMembersText);
            TextViewBindingAdapter.setText(this.footerText, ItemDescription);
            TextViewBindingAdapter.setText(this.memberCountText, DescriptionMembersMembers);
            ImageBinding.setImage(this.coverImage, ItemImageUrl);
            TextViewBindingAdapter.setText(this.titleText, ItemTitle);
        }
        // Runs after the new answers and question were handed over, so the child binds them in
        // this pass.
        executeBindingsOn(this.clubInfo);
    }
}
