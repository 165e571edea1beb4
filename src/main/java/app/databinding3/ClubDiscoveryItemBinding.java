/*
 * Binds one club discovery card from a DiscoveryItemData: the image with a placeholder drawable,
 * the title, the joined state, the members-count text, the friend members with their text, and a
 * divider whose visibility follows that text. The friend members and their heading go to an
 * included members layout held as infoPanel, which this binding tracks as its one observed field
 * and rebinds after its own views. Setters and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits under the lock and updates
 * only the views the set bits reach.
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
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.DiscoveryItemData;
import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;

public class ClubDiscoveryItemBinding extends DiscoveryRelativeItemBinding {

    /**
     * Describes the one include: slot 7, inside the container at slot 1, is inflated from
     * layout_club_members_revamped and mapped as the included binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                1, new String[]{"layout_club_members_revamped"},
                new int[]{7}, new int[]{R.layout.layout_club_members_revamped});
        // The card view has an id but no binding tag, so it is found by id and lands in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_card_view, 8);
    }

    /**
     * Dirty bits: 0x1 means the included members layout changed, 0x2 means item was set and 0x4
     * means everything is invalid. Starting at -1 (all bits set) keeps everything pending until
     * the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mContainer;

    public ClubDiscoveryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-slot array, one slot per tagged
        // view, include or id-only view, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ClubDiscoveryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of observed local fields; that field is the included infoPanel
        // binding, whose changes come back through onFieldChange with local id 0.
        super(bindingComponent, root, 1,
                (CardView) bindings[8], (AnsweredByListBinding2) bindings[7],
                (RelativeLayout) bindings[0], (TextView) bindings[6],
                (TextView) bindings[5], (AppCompatImageView) bindings[2],
                (TextView) bindings[4], (View) bindings[3]
        );
        // Links the included binding to this one so its rebinds and pending state go through this
        // parent.
        setContainedBinding(infoPanel);
        mContainer = (ConstraintLayout) bindings[1];
        // Clears the binding tags that mapBindings used to find each view, so they are not left on
        // the views.
        mContainer.setTag(null);
        rootLayout.setTag(null);
        nameText.setTag(null);
        descriptionText.setTag(null);
        imageView.setTag(null);
        countText.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own bits are read under the same lock that the setters and executeBindings use. The
        // child is checked afterwards, since the included layout can be pending while this one is
        // clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        // Invalidates the child too, because the 0x4 bit alone only makes executeBindings push
        // values into it, and the child keeps its own dirty state.
        infoPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMembersLayout((AnsweredByListBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the whole object, counts as a change. It sets 0x1, which lies outside the
     * 0x6 mask, so the next pass reruns only the included binding and leaves this card's views
     * alone.
     */
    private boolean onChangeMembersLayout(AnsweredByListBinding2 ViewClubMembersLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout observes on the same lifecycle.
        infoPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (98 == variableId) {
            setItem((com.miretra.android.flow.clubs.model.DiscoveryItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.miretra.android.flow.clubs.model.DiscoveryItemData Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(98);
        // requestRebind schedules a pass only if none is pending, so several setters in a row all
        // set their bits and then bind together.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        String imageUrl = null;
        int membersVisibility = 0;
        List<AnsweredBy> members = null;
        boolean joined = false;
        String friendsText = null;
        String title = null;
        String membersCount = null;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.flow.clubs.model.DiscoveryItemData Item = item;

        // 0x6 means item was set or everything is invalid. With item null, every value stays null
        // or false, TextUtils.isEmpty(null) is true, and the divider ends up GONE.
        if ((flags & 0x6) != 0) {

            if (Item != null) {
                // read Item.imageUrl
                imageUrl = Item.getImageUrl();
                // read Item.joined
                joined = Item.isJoined();
                // read Item.title
                title = Item.getTitle();
                // read Item.friendMembersText
                friendsText = Item.getFriendMembersText();
                // read Item.friendMembers
                members = Item.getFriendMembers();
                // read Item.membersCountText
                membersCount = Item.getMembersCountText();
            }

            // read TextUtils.isEmpty(Item.friendMembersText)
            boolean friendsEmpty = TextUtils.isEmpty(friendsText);
            if ((flags & 0x6) != 0) {
                if (friendsEmpty) {
                    flags |= 0x10;
                } else {
                    flags |= 0x8;
                }
            }

            // the divider is hidden when there is no friends text
            membersVisibility = (friendsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // Going by the code, the title goes to countText and the members-count text goes to
        // descriptionText. The joined state is applied to nameText through
        // AppBindingKt.setJoinedState.
        if ((flags & 0x6) != 0) {
            this.infoPanel.setAnswers(members);
            this.infoPanel.setHeading(friendsText);
            AppBindingKt.setJoinedState(this.nameText, joined);
            TextViewBindingAdapter.setText(this.descriptionText, membersCount);
            // The placeholder drawable is looked up again from the image view's context on each
            // pass that reaches this block.
            ImageBinding.setImageWithPlaceholder(this.imageView, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_club_placeholder));
            TextViewBindingAdapter.setText(this.countText, title);
            this.divider.setVisibility(membersVisibility);
        }
        // Runs last and on every pass, so a child-only change (bit 0x1) still redraws the members
        // layout, and the values set just above are applied in this same pass.
        executeBindingsOn(this.infoPanel);
    }
}
