/*
 * Binds a card showing one filled-content answer from three inputs: a content model, an
 * add-response model and a date label. It also drives two included child bindings held in slots 7
 * and 8. Each setter stores its value, raises its own bit (0x8 content, 0x10 response, 0x20 label)
 * and requests a rebind, while invalidateAll raises 0x40 and also invalidates both children.
 * executeBindings recomputes only the values whose inputs are dirty, writes them to the card's
 * views and child bindings, and then flushes the children in the same pass. The answering user's
 * profile is observed as local field 0, so its changes arrive through onFieldChange as bit 0x1.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.UbuntuByInfo;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.Media;
import com.miretra.android.lwcore.model.MediaObject;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

public class JournalEntryDetailBinding extends DailyJournalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array is the card at the root of the layout. It is kept here because
     * the superclass receives only the inner views.
     */
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Twenty slots are needed: the root, six bound views, the two included layouts and the
        // eleven id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The layout in slot 1 includes layout_profile_50dp and layout_name_time. Their bindings
        // are placed in slots 7 and 8, which the constructor casts to AmbassadorBinding2 and
        // ClubLocationBinding.
        sIncludes.setIncludes(1
                , new String[]{"layout_profile_50dp", "layout_name_time"}
                , new int[]{7, 8}
                , new int[]{R.layout.layout_profile_50dp, R.layout.layout_name_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_profile, 9);
        sViewsWithIds.put(R.id.tv_week_title, 10);
        sViewsWithIds.put(R.id.barrier_profile, 11);
        sViewsWithIds.put(R.id.iv_setting_other, 12);
        sViewsWithIds.put(R.id.barrier_content, 13);
        sViewsWithIds.put(R.id.barrier_cap, 14);
        sViewsWithIds.put(R.id.et_add_comment, 15);
        sViewsWithIds.put(R.id.et_send, 16);
        sViewsWithIds.put(R.id.img_share, 17);
        sViewsWithIds.put(R.id.barrier_buttons, 18);
        sViewsWithIds.put(R.id.recycler_view_comments, 19);
    }

    public JournalEntryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private JournalEntryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 3 tells the base class to reserve three observable local fields, matching cases 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (Barrier) bindings[18]
                , (Barrier) bindings[14]
                , (Barrier) bindings[13]
                , (Barrier) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[15]
                , (TextView) bindings[16]
                , (Group) bindings[9]
                , (ImageView) bindings[17]
                , (ImageView) bindings[3]
                , (ImageView) bindings[12]
                , (LottieAnimationView) bindings[6]
                , (ClubLocationBinding) bindings[8]
                , (AmbassadorBinding2) bindings[7]
                , (RecyclerView) bindings[19]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
        );

        this.rootLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.animationView.setTag(null);
        // Registering the included bindings as contained makes them children of this binding.
        // Their rebind requests are then routed through this binding instead of scheduling their
        // own frames.
        setContainedBinding(toolbar);
        setContainedBinding(emptyState);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one observed object. A change with fieldId 0 raises that
        // field's dirty bit and returns true, which makes the base class request a rebind; any
        // other fieldId is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfileModel) object, fieldId);
            case 1:
                return onChangeProfileBinding((AmbassadorBinding2) object, fieldId);
            case 2:
                return onChangeContentBinding((ClubLocationBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileBinding(AmbassadorBinding2 profileBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentBinding(ClubLocationBinding contentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The content model feeds most of the views, so bit 0x8 is part of masks 0x79, 0x78, 0x48 and
     * 0x49.
     */
    public void setContent(@Nullable FilledContentModel<BlankGeneralModel> content) {
        this.mFilledContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * The response model is read only by setTextWithViewMore, so bit 0x10 only triggers the 0x78
     * work.
     */
    public void setJournalResponse(@Nullable JournalAddResponseModel journalResponse) {
        this.mJournalAddResponse = journalResponse;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    /**
     * The label goes to both children and to setTextWithViewMore, so bit 0x20 triggers both the
     * 0x60 and the 0x78 updates.
     */
    public void setLabel(@Nullable String label) {
        this.mDateLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * The children get the same owner, so any LiveData they bind is observed for the same
     * lifecycle as the parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. The local copy then gains branch bits
        // from 0x80 upward that never reach the field.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        FilledContentModel<BlankGeneralModel> filledContentModel = mFilledContent;
        JournalAddResponseModel journalAddResponseModel = mJournalAddResponse;
        String label = mDateLabel;

        long filledContentModelAnsweredAt = 0;
        boolean filledContentModelUbuntuByNull = false;
        UserProfileModel userProfileModel = null;
        String userProfileModelFullName = null;
        String filledContentModelAnswersMediaAnswer0Caption = null;
        Map<String, String> filledContentModelAnswersText = null;
        int answerUrlVisibility = 0;
        String filledContentModelAnswersMediaAnswer0Url = null;
        int answerCaptionVisibility = 0;
        int canUbuntuVisibility = 0;
        String filledContentModelAnsweredByUserId = null;
        boolean filledContentModelCanComment = false;
        Map<String, String> filledContentModelAnswersTaggedUser = null;
        String ubuntuByMessage = null;
        String filledContentModelTemplateContent = null;

        // 0x79 covers every input the outer block reads. A profile-only change (0x1) skips the
        // content reads and enters only the 0x49 branch.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x78L) != 0) {
                BlankGeneralModel filledContentModelTemplate = null;
                Answers filledContentModelAnswers = null;
                // A null content model leaves canComment false and leaves the template, the
                // answers and every text derived from them null.
                if (filledContentModel != null) {
                    filledContentModelCanComment = filledContentModel.getCanComment();
                    filledContentModelTemplate = filledContentModel.getTemplate();
                    filledContentModelAnswers = filledContentModel.getAnswers();
                }
                if (filledContentModelTemplate != null) {
                    filledContentModelTemplateContent = filledContentModelTemplate.getContent();
                }
                if (filledContentModelAnswers != null) {
                    filledContentModelAnswersText = filledContentModelAnswers.getText();
                    filledContentModelAnswersTaggedUser = filledContentModelAnswers.getTaggedUser();
                }
                // The media url and caption are re-read only when the content itself changed or
                // everything was invalidated. They are written to the views under the same 0x48
                // gate.
                if ((dirtyFlags & 0x48L) != 0) {
                    Media filledContentModelAnswersMedia = filledContentModelAnswers != null ? filledContentModelAnswers.getMedia() : null;
                    MediaObject filledContentModelAnswersMediaAnswer0 = filledContentModelAnswersMedia != null ? filledContentModelAnswersMedia.getAnswer_0() : null;

                    if (filledContentModelAnswersMediaAnswer0 != null) {
                        filledContentModelAnswersMediaAnswer0Url = filledContentModelAnswersMediaAnswer0.getUrl();
                        filledContentModelAnswersMediaAnswer0Caption = filledContentModelAnswersMediaAnswer0.getCaption();
                    }
                    boolean answerUrlEmpty = TextUtils.isEmpty(filledContentModelAnswersMediaAnswer0Url);
                    boolean answerCaptionEmpty = TextUtils.isEmpty(filledContentModelAnswersMediaAnswer0Caption);

                    if ((dirtyFlags & 0x48L) != 0) {
                        if (answerUrlEmpty) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x48L) != 0) {
                        if (answerCaptionEmpty) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }

                    // Example: a media object with a null url and the caption "Sunset" gives url
                    // visibility GONE and caption visibility VISIBLE. An empty string counts as
                    // missing, just like null.
                    answerUrlVisibility = answerUrlEmpty ? View.GONE : View.VISIBLE;
                    answerCaptionVisibility = answerCaptionEmpty ? View.GONE : View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x48L) != 0) {
                boolean filledContentModelCanUbuntu = false;
                UbuntuByInfo filledContentModelUbuntuBy = null;
                if (filledContentModel != null) {
                    filledContentModelCanUbuntu = filledContentModel.getCanUbuntu();
                    // answeredAt stays 0 when the content model is null, and that 0 is still
                    // passed to toolbar.setUserId.
                    filledContentModelAnsweredAt = filledContentModel.getAnsweredAt();
                    filledContentModelUbuntuBy = filledContentModel.getUbuntuBy();
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    if (filledContentModelCanUbuntu) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                canUbuntuVisibility = filledContentModelCanUbuntu ? View.VISIBLE : View.GONE;
                filledContentModelUbuntuByNull = filledContentModelUbuntuBy == null;
                if ((dirtyFlags & 0x48L) != 0) {
                    if (filledContentModelUbuntuByNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (filledContentModelUbuntuBy != null) {
                    ubuntuByMessage = filledContentModelUbuntuBy.getMessage();
                }
            }

            if ((dirtyFlags & 0x49L) != 0) {
                AnsweredBy filledContentModelAnsweredBy = null;
                if (filledContentModel != null) {
                    filledContentModelAnsweredBy = filledContentModel.getAnsweredBy();
                }
                // The user id is taken only on a content or full refresh, so it stays null when
                // only the observed profile changed. That does not matter, because it is written
                // to the children only under the same 0x48 guard.
                if ((dirtyFlags & 0x48L) != 0 && filledContentModelAnsweredBy != null) {
                    filledContentModelAnsweredByUserId = filledContentModelAnsweredBy.getUserId();
                }

                userProfileModel = filledContentModelAnsweredBy != null ? filledContentModelAnsweredBy.getProfile() : null;
                // Re-registers local field 0 on the current profile so that later changes to it
                // reach onChangeProfile. Passing null drops the previous observation.
                updateRegistration(0, userProfileModel);
                userProfileModelFullName = userProfileModel != null ? userProfileModel.getFullName() : null;
            }
        }

        // the ubuntu message is hidden when there is no ubuntuBy or its message is empty
        boolean ubuntuByMessageEmpty = (dirtyFlags & 0x80L) != 0 ? TextUtils.isEmpty(ubuntuByMessage) : false;
        int ubuntuByMessageVisibility = 0;
        // Example: a null ubuntuBy sets 0x100 and not 0x80, so the isEmpty check above is skipped
        // and this block forces the message empty, giving GONE. An ubuntuBy with message "" also
        // gives GONE, and one with "hi" gives VISIBLE.
        if ((dirtyFlags & 0x48L) != 0) {
            if (filledContentModelUbuntuByNull) {
                ubuntuByMessageEmpty = true;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (ubuntuByMessageEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            ubuntuByMessageVisibility = ubuntuByMessageEmpty ? View.GONE : View.VISIBLE;
        }

        // All content-derived values are written together here. These writes must stay under the
        // same 0x48 guard as their computation, or they would overwrite the views with the
        // defaults declared above.
        if ((dirtyFlags & 0x48L) != 0) {
            this.rightIcon.setVisibility(answerUrlVisibility);
            ImageBinding.setImageOrHide(this.rightIcon, filledContentModelAnswersMediaAnswer0Url);
            this.animationView.setVisibility(canUbuntuVisibility);
            this.toolbar.setUserId(filledContentModelAnsweredAt);
            this.toolbar.setTitle(filledContentModelAnsweredByUserId);
            this.emptyState.setImageUrl(filledContentModelAnsweredByUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filledContentModelAnswersMediaAnswer0Caption);
            this.titleText.setVisibility(answerCaptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, ubuntuByMessage);
            this.dateText.setVisibility(ubuntuByMessageVisibility);
        }
        // A label change updates only these two children and the text below, leaving the other
        // views untouched.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbar.setLocation2(label);
            this.emptyState.setLabel(label);
        }
        // This runs on a profile change as well as a content change, so the name and profile
        // passed to the children follow updates to the observed profile.
        if ((dirtyFlags & 0x49L) != 0) {
            this.toolbar.setSubtitle(userProfileModelFullName);
            this.emptyState.setProfile(userProfileModel);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Passes the answer text map, the response model, the template content, the comment
            // flag, the label and the tagged-user map. The remaining arguments are fixed nulls and
            // false.
            AppBindingKt.setTextWithViewMore(this.subtitleText, filledContentModelAnswersText, journalAddResponseModel,
                    filledContentModelTemplateContent, filledContentModelCanComment, label,
                    filledContentModelAnswersTaggedUser, null, false, false, false, null, null, null, null, null, null,
                    null);
        }
        // Runs the children's pending bindings now, after their setters above, so the card and its
        // included layouts update in the same pass.
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked as well, since their setters mark them dirty without touching
        // this binding's flags.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every input mask, so a full invalidation recomputes all views.
            mDirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            // The casts are checked only against the raw type, so a value of the wrong class for
            // its id throws ClassCastException. The generic type of the content model is not
            // checked at runtime.
            setContent((FilledContentModel<BlankGeneralModel>) variable);
        } else if (118 == variableId) {
            setJournalResponse((JournalAddResponseModel) variable);
        } else if (41 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
