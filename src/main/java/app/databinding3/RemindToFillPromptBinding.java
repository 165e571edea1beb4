/*
 * Fills a reminder prompt card from a RemindToFillPromptModel and a subtitle string, driving an
 * included layout's binding, action, alongside its own views. Setters and observed-field callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits, derives values from the prompt, and writes only the views whose inputs changed. It ends by
 * flushing the action binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.conversation.RemindToFillPromptModel;
import com.miretra.android.lwcore.model.UserProfileModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class RemindToFillPromptBinding extends RemindPromptBinding {

    /**
     * The view at binding index 1 holds an include of layout_profile_50dp, whose binding is stored
     * at index 5 of the six-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDED = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED.setIncludes(1,
                new String[]{"layout_profile_50dp"},
                new int[]{5},
                new int[]{R.layout.layout_profile_50dp});

        VIEWS_WITH_IDS = null;
    }

    @NonNull
    private final CardView cardView;

    @NonNull
    private final ConstraintLayout constraintLayout;

    /**
     * Bits: 0x1 profile changed, 0x2 action changed, 0x4 prompt set, 0x8 subtitle set, 0x10 full
     * invalidate; 0x20 to 0x100 are set only on the local copy in executeBindings. Starting at -1
     * sets every bit, so the binding counts as pending before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public RemindToFillPromptBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                INCLUDED, VIEWS_WITH_IDS));
    }

    private RemindToFillPromptBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root, @NonNull Object[] bindings) {
        // The count 2 matches the two observed slots handled in onFieldChange: 0 for the user
        // profile and 1 for the action binding. Slots 3, 2 and 4 go to the three inherited
        // TextView parameters in that order.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (AmbassadorBinding2) bindings[5]
        );

        cardView = (CardView) bindings[0];
        cardView.setTag(null);

        constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);

        line1.setTag(null);
        line2.setTag(null);
        statusLabel.setTag(null);

        setContainedBinding(action);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other pending bits, which loses nothing because
            // 0x10 is inside every mask executeBindings tests except the derived 0x80.
            mDirtyFlags = 0x10L;
        }
        action.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (action.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id not handled here yields false, so the caller knows the variable was not consumed;
        // an object of the wrong type for 98 or 41 throws ClassCastException at the cast.
        if (98 == variableId) {
            setPrompt((RemindToFillPromptModel) variable);
        } else if (41 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;

        }

        return variableSet;
    }

    public void setSubtitle(@Nullable String Subtitle) {
        // The subtitle is stored in the inherited message field, which reaches action.setLabel
        // under mask 0x18.
        this.message = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setPrompt(@Nullable RemindToFillPromptModel Prompt) {
        this.prompt = Prompt;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        action.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange( int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileChanged((UserProfileModel) object, fieldId);
            case 1 :
                return onIncludedChanged((AmbassadorBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onProfileChanged( UserProfileModel Profile, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change reported for the whole object, marks the profile dirty;
            // changes reported for one property id return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onIncludedChanged(AmbassadorBinding2 Actions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset share the setters' lock, so a set racing this call either lands
            // in this snapshot or stays dirty for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemindToFillPromptModel prompt = this.prompt;
        int promptStatus = 0;
        String promptUserFirstName = null;
        String promptUserLastName = null;
        String promptMessage = null;
        boolean promptStatus1 = false;
        String name = null;
        String message = this.message;
        String string = null;
        UserProfileModel promptUserProfile = null;
        String promptUser1Id = null;

        if ((dirtyFlags & 0x15L) != 0) {

            // 0x14 (full invalidate or new prompt) gates the values read straight from the prompt:
            // message, remind status, status color and user id.
            if ((dirtyFlags & 0x14L) != 0) {
                if (prompt != null) {
                    // read prompt.getMessage()
                    promptMessage = prompt.getMessage();
                    // read prompt.getRemindStatus()
                    promptStatus1 = prompt.getRemindStatus();
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    if (promptStatus1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if (promptStatus1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }

                // read ViewDataBinding.getColorFromResource(statusLabel, prompt.getRemindStatus() ? R.color.black_sixty : R.color.tomato_red)
                promptStatus = ViewDataBinding.getColorFromResource(statusLabel,
                        promptStatus1 ? R.color.black_sixty : R.color.tomato_red);
            }
            // read prompt.getUser()
            RemindToFillPromptModel.User promptUser = null;
            if (prompt != null) {
                promptUser = prompt.getUser();
            }

            if ((dirtyFlags & 0x14L) != 0) {
                if (promptUser != null) {
                    // read prompt.getUser().getUserId()
                    promptUser1Id = promptUser.getUserId();
                }
            }

            if (promptUser != null) {
                // read prompt.getUser().getProfile()
                promptUserProfile = promptUser.getProfile();
            }

            // Observes the profile in slot 0, replacing any earlier one, so its changes arrive in
            // onProfileChanged; passing null drops the observation.
            updateRegistration(0, promptUserProfile);


            if (promptUserProfile != null) {
                // read prompt.getUser().getProfile().getFirstName()
                // read prompt.getUser().getProfile().getLastName()
                promptUserFirstName = promptUserProfile.getFirstName();
                promptUserLastName = promptUserProfile.getLastName();
            }


            // Concatenation turns null parts into the text "null": first name "Ana" with a null
            // last name yields "Ana null".
            name = (promptUserFirstName) + ' ' + (promptUserLastName);
        }

        // 0x80 is set only when the status is false, so the Cta label is shown before a reminder
        // is sent; a missing Cta leaves it null.
        if ((dirtyFlags & 0x80L) != 0) {
            // read prompt.getCta()
            RemindToFillPromptModel.Cta promptCta = prompt != null ? prompt.getCta() : null;

            if (promptCta != null) {
                // read prompt.getCta().getLabel()
                string = promptCta.getLabel();
            }
        }

        // When the status is true, "REMINDER SENT" replaces the label, with black_sixty as its
        // color instead of tomato_red.
        if ((dirtyFlags & 0x14L) != 0) {
            if (promptStatus1) {
                string = "REMINDER SENT";
            }
        } else {
            string = null;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(line1, promptMessage);
            TextViewBindingAdapter.setText(statusLabel, string);
            this.statusLabel.setTextColor(promptStatus);
            action.setImageUrl(promptUser1Id);
        }


        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(line2, name);
            action.setProfile(promptUserProfile);
        }


        if ((dirtyFlags & 0x18L) != 0) {
            action.setLabel(message);
        }
        // Runs the action binding's pending work now, so its views match this pass instead of
        // waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(action);
    }

}
