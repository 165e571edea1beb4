/*
 * Binds a conversation group feed model, a header response and a search string onto a card layout
 * that holds two included sub-layouts. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears the bits and pushes only the
 * values whose bits are set. Changes inside the included bindings and inside the organiser's
 * profile arrive through onFieldChange and set further bits. Child bindings get their values first
 * and are then run in the same pass, and the lifecycle owner, invalidation and pending checks are
 * passed on to them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ImageBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.group.feedModel.AnsweredByGroupModel;
import com.miretra.android.appdata.dto.response.group.feedModel.ConversationGroupFeedModel;
import com.miretra.android.lwcore.model.ConversationHeaderResponse;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.List;

public class ConversationGroupFeedBinding extends ConversationGroupBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work: 1 and 2 for the two included bindings, 4 for the organiser profile, 8
     * for the model, 16 for the header, 32 for the search text and 64 for a full invalidation.
     * They are read and written under this object's lock.
     */
    private long mDirtyFlags;

    static {
        // Slot layout for mapBindings: the profile layout is included under the view at slot 0 and
        // stored at slot 7, and the item list layout is included under the view at slot 1 and
        // stored at slot 8.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_profile_30dp"}, new int[]{7}, new int[]{R.layout.layout_profile_30dp});
        sIncludes.setIncludes(1, new String[]{"rv_conversation_item_list"}, new int[]{8}, new int[]{R.layout.rv_conversation_item_list});
        // Views located by resource id rather than by binding tag, placed into slots 9 to 15 of
        // the array that the private constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_divider, 9);
        sViewsWithIds.put(R.id.ll_before_join, 10);
        sViewsWithIds.put(R.id.cl_after_join, 11);
        sViewsWithIds.put(R.id.cv_content_joined, 12);
        sViewsWithIds.put(R.id.tv_proceed, 13);
        sViewsWithIds.put(R.id.barrierTitleBottom, 14);
        sViewsWithIds.put(R.id.barrierBelowConvoImageTitle, 15);
    }

    public ConversationGroupFeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ConversationGroupFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the type the parent constructor expects. The 3 is the number
        // of observed local fields, which matches ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (Barrier) bindings[15], (Barrier) bindings[14], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (CardView) bindings[12], (ImageView) bindings[3], (ImageView) bindings[5], (HeaderListBinding) bindings[8], (UserProfileHeaderBinding) bindings[7], (View) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[13]);
        // Every bit is set here, but invalidateAll at the end replaces the value with 64. Every
        // mask in executeBindings contains 64, so the first pass binds all views.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views now that the views are held
        // in fields.
        this.bodyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        // Registers the included bindings as children so their rebind requests go through this
        // binding.
        setContainedBinding(this.avatarBinding);
        setContainedBinding(this.footerBinding);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only property id 0 from the item list binding counts, and it marks bit 2; other ids return
     * false. Bits 1 and 2 keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeItemListBinding(HeaderListBinding itemListBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule for the profile header binding, which marks bit 1.
     */
    private boolean onChangeProfile30Binding(UserProfileHeaderBinding userProfileHeaderBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Fires for the UserProfileModel registered in executeBindings under field id 2. Bit 4 is part
     * of mask 76, so the next pass re-reads the organiser profile.
     */
    private boolean onChangeProfile(UserProfileModel userProfileModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile30Binding((UserProfileHeaderBinding) object, i);
            case 1:
                return onChangeItemListBinding((HeaderListBinding) object, i);
            case 2:
                return onChangeProfile((UserProfileModel) object, i);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.avatarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (98 == variableId) {
            setModel((ConversationGroupFeedModel) variable);
        } else if (55 == variableId) {
            setHeader((ConversationHeaderResponse) variable);
        } else if (41 != variableId) {
            return false;
        } else {
            setSearchText((String) variable);
        }
        return true;
    }

    /**
     * Stores the value before marking bit 32, so the pass that follows sees it. requestRebind
     * schedules that pass instead of running it now.
     */
    public void setSearchText(String str) {
        this.conversationTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setHeader(ConversationHeaderResponse conversationHeaderResponse) {
        this.conversationHeader = conversationHeaderResponse;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so setters called while binding runs
            // set fresh bits for the next pass and are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConversationGroupFeedModel conversationGroupsFeed = this.groupFeed;
        ConversationHeaderResponse conversationHeaderResponse = this.conversationHeader;
        String searchText = this.conversationTitle;
        long profileFlags = dirtyFlags & 76;
        String message;
        String imageURL;
        String title;
        String userId;
        UserProfileModel userProfileModel;
        // Example: a profile change alone gives flags 4. profileFlags is 4 but modelFlags is 0, so
        // message, title, image URL and userId stay null and the text and image views are left as
        // they are, while the footer still receives the new profile.
        if (profileFlags != 0) {
            long modelFlags = dirtyFlags & 72;
            if (modelFlags != 0) {
                ConversationGroupFeedModel.Pack pack;
                if (conversationGroupsFeed != null) {
                    message = conversationGroupsFeed.getMessage();
                    pack = conversationGroupsFeed.getPack();
                } else {
                    message = null;
                    pack = null;
                }
                // A null model, or a model without a pack, leaves the title and image URL null.
                if (pack != null) {
                    imageURL = pack.getImageURL();
                    title = pack.getTitle();
                } else {
                    title = null;
                    imageURL = null;
                }
            } else {
                message = null;
                title = null;
                imageURL = null;
            }
            AnsweredByGroupModel organisedBy;
            if (conversationGroupsFeed != null) {
                organisedBy = conversationGroupsFeed.getOrganisedBy();
            } else {
                organisedBy = null;
            }
            // The organiser is read whenever the profile mask matches, but its userId is kept only
            // when the model or full-invalidate bit is set, because only that block uses it.
            userId = modelFlags != 0 && organisedBy != null ? organisedBy.getUserId() : null;
            if (organisedBy != null) {
                userProfileModel = organisedBy.getProfile();
            } else {
                userProfileModel = null;
            }
            // Observes the current profile under field id 2, so later changes to it come back
            // through onFieldChange; passing null drops the earlier observation.
            updateRegistration(2, userProfileModel);
        } else {
            userProfileModel = null;
            userId = null;
            message = null;
            title = null;
            imageURL = null;
        }
        long headerFlags = dirtyFlags & 80;
        // Headers are fetched only when the header or full-invalidate bit is set; in any other
        // case the header push below is skipped.
        List headers = headerFlags != 0 && conversationHeaderResponse != null ? conversationHeaderResponse.getHeaders() : null;
        long searchTextFlags = dirtyFlags & 96;
        // Text and images are pushed only for the model or full-invalidate bit, so a header or
        // search text change alone leaves them untouched.
        if ((dirtyFlags & 72) != 0) {
            ImageBinding.setImageOrHide(this.avatarImage, imageURL);
            ImageBinding.setImageOrHide(this.badgeImage, imageURL);
            this.footerBinding.setSubtitle(userId);
            TextViewBindingAdapter.setText(this.nameText, title);
            TextViewBindingAdapter.setText(this.timeText, title);
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if (headerFlags != 0) {
            this.avatarBinding.setHeaders(headers);
        }
        if (searchTextFlags != 0) {
            this.footerBinding.setTitle(searchText);
        }
        if (profileFlags != 0) {
            this.footerBinding.setUserProfile(userProfileModel);
        }
        // Children run after they receive their new values, so the included layouts show them in
        // this same pass.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.avatarBinding);
    }

    public void setModel(ConversationGroupFeedModel conversationGroupsFeed) {
        this.groupFeed = conversationGroupsFeed;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.avatarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.footerBinding.invalidateAll();
        this.avatarBinding.invalidateAll();
        requestRebind();
    }
}
