/*
 * Binds a feed card that shows an answerer's profile, the answer text and the time since it was
 * answered. setFilledContent sets bit 0x4 and setLabelText sets bit 0x8. executeBindings then
 * derives the answer text, template content, answer time and answerer profile, pushes profile data
 * and the label into the included followButton binding, and fills three TextViews. The profile is
 * observed in slot 1, so its changes set 0x2 and refresh only the profile-dependent views. Bit
 * 0x10 from invalidateAll passes every mask.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.LocationFeedTag;
import com.miretra.android.view.widgets.follow.FollowViewProgress;

import java.util.Map;

public class FollowProfileBinding extends LocationFeedBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, three tagged TextViews at 1 to 3, the included profile layout
        // at 4, and five views found by id at 5 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_profile_56dp_white_bg"},
            new int[] {4},
            new int[] {com.miretra.android.R.layout.layout_profile_56dp_white_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.barrier, 5);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_end, 6);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_top, 7);
        sViewsWithIds.put(com.miretra.android.R.id.location_view, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_follow, 9);
    }

    @Nullable
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FollowProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FollowProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 2
            , (Barrier) bindings[5]
            , (Barrier) bindings[6]
            , (Barrier) bindings[7]
            , (AmbassadorProfileBinding10) bindings[4]
            , (LocationFeedTag) bindings[8]
            , (FollowViewProgress) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Registers followButton as a child, so its pending work runs through executeBindingsOn at
        // the end of each pass.
        setContainedBinding(followButton);
        // The root is held in this class's own field, because the parent constructor takes no root
        // view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets bits for the next one.
            mDirtyFlags = 0;
        }
        FilledContentModel<BlankGeneralModel> model = mFilledContent;
        String label = mLabelText;
        // Starts null and is set only when a profile exists, so it is null whenever the profile
        // is.
        AmbassadorModel ambassador = null;
        Map textMap;
        UserProfileModel profile;
        long answeredAt;
        String firstName;
        String userId;
        String content;

        // 0x4: filled content changed, 0x2: profile changed, 0x10: full rebind
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                BlankGeneralModel template;
                Answers answers;
                if (model != null) {
                    answeredAt = model.getAnsweredAt();
                    template = model.getTemplate();
                    answers = model.getAnswers();
                }
                else {
                    answeredAt = 0L;
                    template = null;
                    answers = null;
                }

                if (template != null) {
                    content = template.getContent();
                }
                else {
                    content = null;
                }
                textMap = answers != null ? answers.getText() : null;
            }
            else {
                answeredAt = 0L;
                content = null;
                textMap = null;
            }

            AnsweredBy answeredBy;
            // The answerer is read on every entry to this block, profile-only changes included, so
            // the registration and the profile fields below follow the current object.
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
            // Moves the listener to the current profile; passing null when there is no answerer
            // ends observation of the old one.
            updateRegistration(1, profile);

            if (profile != null) {
                userId = profile.getUserId();
                ambassador = profile.getAmbassador();
                firstName = profile.getFirstName();
            }
            else {
                userId = null;
                firstName = null;
            }
        } else {
            answeredAt = 0L;
            profile = null;
            userId = null;
            firstName = null;
            textMap = null;
            content = null;
        }

        // Profile-derived values are written on model changes, profile changes and full rebinds.
        if ((dirtyFlags & 0x16L) != 0) {
            this.followButton.setAmbassador(ambassador);
            this.followButton.setUserProfile(profile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, firstName);
        }
        // 0x18 covers setLabelText (0x8) and a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.followButton.setTitle(label);
        }
        // Answer text and time depend only on the filled content, so they are gated by 0x14 and
        // skipped on profile-only passes.
        if ((dirtyFlags & 0x14L) != 0) {
            AppBindingKt.setTaggedText(this.textOne, textMap, null, content, null, null);
            AppBindingKt.setRelativeTime(this.textTwo, answeredAt);
        }
        executeBindingsOn(followButton);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked too, since its pending work is flushed only from this binding's
        // executeBindings.
        if (followButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 replaces the -1 starting value and any narrower bits; it passes every mask.
                mDirtyFlags = 0x10L;
        }
        followButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        followButton.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileLayout((AmbassadorProfileBinding10) object, fieldId);
            case 1 :
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileLayout(AmbassadorProfileBinding10 ProfileLayout, int fieldId) {
        // Only fieldId 0 marks a change. No mask in executeBindings() tests 0x1, so this bit only makes hasPendingBindings()
        // report pending work.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 passes only the 0x16 tests, so a profile change rewrites followButton's profile, its
     * ambassador and textThree.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (98 == variableId) {
                setFilledContent((FilledContentModel<BlankGeneralModel>) variable);
            }
            else if (41 == variableId) {
                setLabelText((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLabelText(@Nullable String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setFilledContent(@Nullable FilledContentModel<BlankGeneralModel> FilledContent) {
        // Bit 0x4 makes the next pass read content, time, answers and profile again.
        this.mFilledContent = FilledContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
}
