/*
 * Binds a compliment feed item from a ComplimentGroupFeedModel and a title string. setFeedModel
 * and setText store their values and set dirty bits; executeBindings later reads both and derives
 * template, emoji, activity and answerer values, then pushes them into three views and two
 * included bindings, shareBar and userCard. The answerer's UserProfileModel is observed in slot 1,
 * so its changes set bit 0x2 and refresh only the profile. Bit 0x20 passes every test;
 * invalidateAll sets it and also invalidates both included bindings before requesting a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.daily.EmojiData;
import com.miretra.android.appdata.dto.response.group.feedModel.AnsweredByGroupModel;
import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel;
import com.miretra.android.appdata.dto.response.group.feedModel.GroupTemplateModel;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.List;

public class CommentsFeedBinding extends ComplimentFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, three tagged views at 1 to 3, the two included layouts at 4
        // and 5, and four views found by id at 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_profile_30dp", "emoji_given_layout"},
            new int[] {4, 5},
            new int[] {com.miretra.android.R.layout.layout_profile_30dp, com.miretra.android.R.layout.emoji_given_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_inner, 6);
        sViewsWithIds.put(com.miretra.android.R.id.line_divider, 7);
        sViewsWithIds.put(com.miretra.android.R.id.barrierImageEnd, 8);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_view_comments, 9);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with the full-rebind
     * bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public CommentsFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommentsFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 3
            , (Barrier) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (EmojiReactionsBinding) bindings[5]
            , (ImageView) bindings[3]
            , (UserProfileHeaderBinding) bindings[4]
            , (View) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.contentLayout.setTag(null);
        // Registers the included binding as a child of this one, so its pending work runs through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.shareBar);
        this.iconView.setTag(null);
        setContainedBinding(this.userCard);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComplimentGroupFeedModel model = mFeedModel;
        String text = mFeedTitle;
        List<EmojiData> emoji;
        String activity;
        String bgImage;
        String content;
        String userId;
        UserProfileModel profile;

        // 0x8: feed model changed, 0x2: profile changed, 0x20: full rebind
        if ((dirtyFlags & 0x2aL) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                GroupTemplateModel template;
                if (model != null) {
                    template = model.getTemplate();
                    emoji = model.getEmoji();
                    activity = model.getActivity();
                }
                else {
                    template = null;
                    emoji = null;
                    activity = null;
                }

                if (template != null) {
                    bgImage = template.getBgImage();
                    content = template.getContent();
                }
                else {
                    content = null;
                    bgImage = null;
                }
            }
            else {
                content = null;
                emoji = null;
                activity = null;
                bgImage = null;
            }

            AnsweredByGroupModel answeredBy;
            // The answerer is read even when only 0x2 is set, because the registration below needs
            // the current profile object.
            if (model != null) {
                answeredBy = model.getAnsweredBy();
            }
            else {
                answeredBy = null;
            }

            if (answeredBy != null) {
                profile = answeredBy.getProfile();
            }
            else {
                profile = null;
            }
            // Re-registering on every pass moves the listener to the current profile; a null model
            // or answerer passes null here, which ends observation of the old profile.
            updateRegistration(1, profile);

            // userId only changes with the model, so a profile-only pass leaves it null, and the
            // 0x28 test below keeps it from being written.
            if ((dirtyFlags & 0x28L) != 0 && answeredBy != null) {
                userId = answeredBy.getUserId();
            }
            else {
                userId = null;
            }
        } else {
            profile = null;
            userId = null;
            content = null;
            emoji = null;
            activity = null;
            bgImage = null;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.shareBar.setSubtitle(userId);
            this.userCard.setEmojis(emoji);
            ImageBinding.setImage(this.iconView, bgImage);
            this.userCard.setLabel(text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, activity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, content);
        }
        // 0x10 comes from setText, so a title change alone updates only userCard's label.
        if ((dirtyFlags & 0x30L) != 0) {
            this.userCard.setLabel(text);
        }
        // The profile goes to shareBar on model changes (0x8), profile changes (0x2) and full
        // rebinds (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {
            this.shareBar.setUserProfile(profile);
        }
        // The included bindings flush their own pending updates last, after they have received the
        // new values above.
        executeBindingsOn(shareBar);
        executeBindingsOn(userCard);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked as well, since their pending work is flushed only from this
        // binding's executeBindings.
        if (userCard.hasPendingBindings()) {
            return true;
        }
        if (shareBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing drops any narrower bits, which is harmless because
                // 0x20 already passes every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        userCard.invalidateAll();
        shareBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings, so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        userCard.setLifecycleOwner(lifecycleOwner);
        shareBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileLayout((UserProfileHeaderBinding) object, fieldId);
            case 1 :
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
            case 2 :
                return onChangeEmojiLayout((EmojiReactionsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change; any other id returns false and leaves the flags alone. No
     * mask in executeBindings() tests 0x1, so this bit only makes hasPendingBindings() report pending work.
     */
    private boolean onChangeProfileLayout(UserProfileHeaderBinding ProfileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 passes only the 0x2a tests, so a profile change just re-sends the profile to
     * shareBar.
     */
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x4, so this bit only makes hasPendingBindings report
     * pending work.
     */
    private boolean onChangeEmojiLayout(EmojiReactionsBinding EmojiLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (98 == variableId) {
                setFeedModel((com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel) variable);
            }
            else if (41 == variableId) {
                setText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setText(@Nullable String Text) {
        // Sets 0x10, notifies property 41 and schedules a rebind; the views change only when
        // executeBindings runs.
        this.mFeedTitle = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setFeedModel(@Nullable com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel FeedModel) {
        // Sets 0x8, so the next pass re-reads the whole model, registers the answerer's profile
        // again and rewrites every model-derived view.
        this.mFeedModel = FeedModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
}
