/*
 * Binds a FeedActivity to a row of views. setFeedActivity stores it, marks it dirty and schedules
 * executeBindings, which reads its data, CTA and display parts null-safely and pushes visibility,
 * text and style into the views and the included profile layout. Dirty bits are 0x1 for the
 * included binding, 0x2 for the observed profile, 0x4 for the activity and 0x8 for a full
 * invalidation. The flags are read and cleared under the lock before any view is touched. The
 * included binding is driven through its setters and then executed in the same pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.AppUtils;

import com.miretra.android.appdata.dto.response.OtherUserDetailsModel;
import com.miretra.android.appdata.dto.response.activity.CTA;
import com.miretra.android.appdata.dto.response.activity.Display;
import com.miretra.android.appdata.dto.response.activity.FeedActivity;
import com.miretra.android.appdata.dto.response.activity.NewActivityDataModel;
import com.miretra.android.appdata.dto.response.activity.SpecialNoteActivityModel;
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.UserProfileModel;

public class FeedActivityItemBinding2 extends FeedActivityItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The included profile layout is inflated under the root (index 0), and its binding lands
        // in slot 5, which the constructor casts to AmbassadorProfileBinding4. Slots 6 to 15 come
        // from the id map below, and slots 1 to 4 hold the remaining bound views.
        sIncludes.setIncludes(0, new String[] {"layout_profile_48dp"}, new int[] {5}, new int[] { com.miretra.android.R.layout.layout_profile_48dp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_match_container, 6);
        sViewsWithIds.put(com.miretra.android.R.id.iv_longwalk, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_match_percent, 8);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_text_n_profile_bottom, 9);
        sViewsWithIds.put(com.miretra.android.R.id.activity_bottom, 10);
        sViewsWithIds.put(com.miretra.android.R.id.iv_marker, 11);
        sViewsWithIds.put(com.miretra.android.R.id.view_divider, 12);
        sViewsWithIds.put(com.miretra.android.R.id.view_divider_seen_unseen, 13);
        sViewsWithIds.put(com.miretra.android.R.id.tv_see_all, 14);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_end_cta, 15);
    }
    private long mDirtyFlags = -1L;

    public FeedActivityItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FeedActivityItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable field slots, matching the two cases onFieldChange handles;
        // slot 1 is the profile registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (AmbassadorProfileBinding4) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.avatarImage.setTag(null);
        // setContainedBinding links the child to this binding. invalidateAll, hasPendingBindings
        // and setLifecycleOwner also forward to it so both stay in step.
        setContainedBinding(this.activityRow);
        this.footer.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        activityRow.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (activityRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activityRow.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setFeedActivity((com.miretra.android.appdata.dto.response.activity.FeedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedActivity(com.miretra.android.appdata.dto.response.activity.FeedActivity FeedActivity) {
        this.activity = FeedActivity;
        synchronized(this) {
            // Bit 0x4 alone selects the CTA and display sections (mask 0xc) and the profile
            // section (mask 0xe) in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileLayout((AmbassadorProfileBinding4) object, fieldId);
            case 1 :
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileLayout(AmbassadorProfileBinding4 ProfileLayout, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        // Only field id 0 sets bit 0x2. That bit reruns the profile section of executeBindings but
        // not the CTA or display sections, so userId and the ambassador are re-read from the
        // profile.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A setter that runs during binding
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FeedActivity activity = this.activity;
        int cta2Visibility = 0;
        int cta1Visibility;
        java.lang.String cta1Key;
        int visibleLinesInt;
        UserProfileModel profile;
        int specialNoteVisibility;
        java.lang.String userId;
        AmbassadorModel ambassador;
        java.lang.String answerSelected;
        java.lang.String textNote;
        Answers answers;
        java.lang.String timeString;
        // Each getter chain is null-guarded: a null activity, data, CTA, user or display just
        // leaves the derived values null, zero or GONE.
        if ((dirtyFlags & 0xeL) != 0L) {
            NewActivityDataModel.Data activityData = null;
            if (activity != null) {
                activityData = activity.getData();
            }
            long ctaDirtyFlags = dirtyFlags & 0xcL;
            if (ctaDirtyFlags != 0L) {
                CTA cta = null;
                if (activityData != null) {
                    cta = activityData.getCta();
                }
                RelationshipCtaModel cta2 = null;
                RelationshipCtaModel cta1 = null;
                if (cta != null) {
                    cta2 = cta.getCta2();
                    cta1 = cta.getCta1();
                }
                boolean cta2NotNull = cta2 != null;
                boolean cta1NotNull = cta1 != null;
                if (ctaDirtyFlags != 0L) {
                    // The 0x10 to 0x200 bits only record which way each null check went. Every
                    // later test uses masks 0xc, 0xe or 0x8, so they do not change which views
                    // update.
                    dirtyFlags |= cta2NotNull ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= cta1NotNull ? 0x20L : 0x10L;
                }
                // Example: an activity with a cta1 of some type and no cta2 gives cta1Key that
                // type. The title text is VISIBLE with that follow style, and the avatar image is
                // GONE.
                cta1Key = cta1 != null ? cta1.getType() : null;
                // A missing CTA hides its view.
                cta2Visibility = cta2NotNull ? View.VISIBLE : View.GONE;
                cta1Visibility = cta1NotNull ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach the views, since the CTA and display setters below
                // run only under the same 0xc mask.
                cta1Visibility = View.VISIBLE;
                cta1Key = null;
            }
            OtherUserDetailsModel.Result.Data.User user = null;
            if (activityData != null) {
                user = activityData.getUser();
            }
            profile = null;
            if (user != null) {
                profile = user.getProfile();
            }
            // Registering slot 1 on every pass moves observation to the profile now reachable from
            // the activity; a null profile drops the registration.
            updateRegistration(1, profile);
            if (profile != null) {
                userId = profile.getUserId();
                ambassador = profile.getAmbassador();
            } else {
                userId = null;
                ambassador = null;
            }
            long displayDirtyFlags = dirtyFlags & 0xcL;
            if (displayDirtyFlags != 0L) {
                Display display2 = null;
                // A null activity leaves the timestamp at 0, so the relative-time helper receives
                // the string "0".
                long display2Timestamp = 0L;
                if (activity != null) {
                    display2 = activity.getDisplay();
                    display2Timestamp = activity.getTimestamp();
                }
                SpecialNoteActivityModel displaySpecialNote = null;
                answers = null;
                answerSelected = null;
                if (display2 != null) {
                    displaySpecialNote = display2.getSpecialNote();
                    answers = display2.getAnswers();
                    answerSelected = display2.getContent();
                }
                java.lang.String timestampString = String.valueOf(display2Timestamp);
                // Without a special note, max lines stays 0 and the text stays null, but the note
                // view is GONE in that case.
                visibleLinesInt = 0;
                textNote = null;
                if (displaySpecialNote != null) {
                    visibleLinesInt = displaySpecialNote.getVisibleNumberOfLines();
                    textNote = displaySpecialNote.getTextNote();
                }
                boolean specialNoteNotNull = displaySpecialNote != null;
                timeString = AppUtils.getShortRelativeTimeFromString(timestampString);
                if (displayDirtyFlags != 0L) {
                    dirtyFlags |= specialNoteNotNull ? 0x200L : 0x100L;
                }
                specialNoteVisibility = specialNoteNotNull ? View.VISIBLE : View.GONE;
            } else {
                specialNoteVisibility = View.VISIBLE;
                textNote = null;
                answers = null;
                timeString = null;
                visibleLinesInt = 0;
                answerSelected = null;
            }
        } else {
            cta1Visibility = View.VISIBLE;
            specialNoteVisibility = View.VISIBLE;
            cta1Key = null;
            textNote = null;
            answers = null;
            answerSelected = null;
            timeString = null;
            ambassador = null;
            profile = null;
            userId = null;
            visibleLinesInt = 0;
        }
        // CTA visibility, follow style, answer text and the special note are refreshed only when
        // the activity changed or everything was invalidated.
        if ((0xcL & dirtyFlags) != 0L) {
            this.avatarImage.setVisibility(cta2Visibility);
            this.titleText.setVisibility(cta1Visibility);
            AppBindingKt.setFollowButtonStyle(this.titleText, cta1Key);
            AppBindingKt.setAnswersText(this.bodyText, answers, answerSelected, null, true, timeString);
            this.countText.setMaxLines(visibleLinesInt);
            TextViewBindingAdapter.setText(this.countText, textNote);
            this.countText.setVisibility(specialNoteVisibility);
        }
        // The included row also gets new profile values when only the observed profile changed
        // (bit 0x2).
        if ((0xeL & dirtyFlags) != 0L) {
            this.activityRow.setAmbassador(ambassador);
            this.activityRow.setUserProfile(profile);
            this.activityRow.setProfileTitle(userId);
        }
        // 0x8 is only set by invalidateAll()
        if ((dirtyFlags & 0x8L) != 0L) {
            this.activityRow.setProfileName("");
        }
        // Runs the included binding's pending bindings now, so the values set above reach its
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(activityRow);
    }

}
