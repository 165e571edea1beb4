/*
 * Binds a ClubCategoryDetailModel to a club category row: joined state, member count text, icon
 * with placeholder, title text, a friend-members list and a divider. Setters record what changed
 * as bits in dirtyFlags and request a rebind. executeBindings later copies and clears those bits,
 * reads the model once, and writes to the views only when the model bit or the full-rebind bit is
 * set. The included members layout is held as a nested binding. Invalidation, pending checks, the
 * lifecycle owner and execution are each forwarded to it so the two stay in step.
 */
package app.databinding3;

import android.text.TextUtils;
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.flow.clubs.model.ClubCategoryDetailModel;
import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;


public class ClubCategoryBinding2 extends ClubCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, one per mapped view. The include of layout_club_members_revamped hangs under
        // slot 1 (the container), and its binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layouts = new String[]{"layout_club_members_revamped"};
        int[] indexes = new int[]{7};
        int[] layoutIds = new int[]{com.miretra.android.R.layout.layout_club_members_revamped};
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        // Views listed here are located by resource id and stored at the given slot. Slot 8
        // becomes the card passed to the parent constructor.
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 8);
    }

    /**
     * The ConstraintLayout in slot 1 is kept here because the parent constructor receives no
     * reference to it.
     */
    private final ConstraintLayout container;
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private long dirtyFlags = -1L;

    /**
     * Maps the inflated root into nine view slots, then hands the array to the private
     * constructor.
     */
    public ClubCategoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ClubCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent constructor's parameter order. The 1 is the count of
        // local fields this binding can observe; field 0 is handled in onFieldChange.
        super(bindingComponent, root, 1, ((CardView) bindings[8]),
                ((AnsweredByListBinding2) bindings[7]),
                ((RelativeLayout) bindings[0]),
                ((TextView) bindings[6]),
                ((TextView) bindings[5]),
                ((AppCompatImageView) bindings[2]),
                ((TextView) bindings[4]),
                ((View) bindings[3]));
        // Links the included members binding to this one as its containing binding.
        setContainedBinding(this.answersList);
        this.container = ((ConstraintLayout) bindings[1]);
        // mapBindings found these views by their tags; the tags are cleared once the views are
        // captured.
        this.container.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        this.count.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass binds every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: only 0x4 remains. executeBindings treats 0x4 as "bind
        // everything" because it falls inside mask 0x6.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        answersList.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (answersList.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 98 is accepted, cast to ClubCategoryDetailModel, so a value of another
        // type throws ClassCastException. Any other id returns false and leaves state untouched.
        if (98 == variableId) {
            setModel((ClubCategoryDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the include, so both bindings use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        answersList.setLifecycleOwner(lifecycleOwner);
    }

    public void setModel(ClubCategoryDetailModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x2 marks the model dirty. notifyPropertyChanged(98) informs listeners, and
            // requestRebind schedules executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bit afresh and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<AnsweredBy> modelFriendMembers = null;
        boolean modelIsJoined = false;
        String modelMembersCountText = null;
        ClubCategoryDetailModel model = this.model;
        String modelImageUrl = null;
        int dividerVisibilityFriendMembersTextIsEmptyModelViewAndroidViewViewGoneAndroidViewViewVisible = 0;
        String modelFriendMembersText = null;
        String modelTitle = null;
        // Mask 0x6 covers the model bit 0x2 and the full bit 0x4. A change reported only by the
        // include (0x1) gives 0 here, so no views are touched and only the include is executed.
        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 = 4, so everything
        // binds.
        long modelFlag = dirtyFlags & 0x6L;


        boolean friendMembersTextIsEmpty = false;


        if (modelFlag != 0) {

            // With a null model every local keeps its default (null or false), so the views
            // receive those values rather than being skipped.
            if (model != null) {
                // read model.getImageUrl()
                modelImageUrl = model.getImageUrl();
                // read model.isJoined()
                modelIsJoined = model.isJoined();
                // read model.getTitle()
                modelTitle = model.getTitle();
                // read model.getFriendMembersText()
                modelFriendMembersText = model.getFriendMembersText();
                // read model.getFriendMembers()
                modelFriendMembers = model.getFriendMembers();
                // read model.getMembersCountText()
                modelMembersCountText = model.getMembersCountText();
            }
            // read android.text.TextUtils.isEmpty(model.getFriendMembersText())
            friendMembersTextIsEmpty = TextUtils.isEmpty(modelFriendMembersText);
            if(modelFlag != 0) {
                if(friendMembersTextIsEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read android.text.TextUtils.isEmpty(model.getFriendMembersText()) ? View.GONE : View.VISIBLE
            dividerVisibilityFriendMembersTextIsEmptyModelViewAndroidViewViewGoneAndroidViewViewVisible = ((friendMembersTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The friend-members text also serves as the list heading, so the list heading and the
            // divider depend on the same value.
            this.answersList.setAnswers(modelFriendMembers);
            this.answersList.setHeading(modelFriendMembersText);
            // The title view receives the joined state, while the model's title text goes to the
            // subtitle view below.
            AppBindingKt.setJoinedState(this.title, modelIsJoined);
            TextViewBindingAdapter.setText(this.count, modelMembersCountText);
               // The placeholder drawable is resolved from the icon's own context on each pass and
               // passed to ImageBinding together with the URL.
               ImageBinding.setImageWithPlaceholder(this.icon,
                       modelImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), com.miretra.android.R.drawable.ic_club_placeholder));
            TextViewBindingAdapter.setText(this.subtitle, modelTitle);
            // TextUtils.isEmpty is true for null or "", so a missing friend-members text gives
            // View.GONE for the divider and any other text gives View.VISIBLE.
            int dividerVisibilityAndroidViewViewGoneAndroidViewViewVisible2 = (dividerVisibilityFriendMembersTextIsEmptyModelViewAndroidViewViewGoneAndroidViewViewVisible);
            this.divider.setVisibility(dividerVisibilityAndroidViewViewGoneAndroidViewViewVisible2);
        }
        // This call sits outside the mask check, so the include's own pending changes are applied
        // even when the model is unchanged.
        ViewDataBinding.executeBindingsOn(this.answersList);
    }
    /**
     * Field id 0 counts as a change of the whole include and sets bit 0x1. Other field ids are
     * ignored and return false.
     */
    private boolean onChangeMembersInclude(AnsweredByListBinding2 MembersInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only local field 0, the members include, is handled; every other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMembersInclude((AnsweredByListBinding2) object, fieldId);
        }
        return false;
    }
}
