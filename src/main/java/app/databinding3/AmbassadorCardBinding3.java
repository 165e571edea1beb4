/*
 * Binds an ambassador card. The card model supplies the button label and the description text. The
 * card's profile, a fallback ambassador and a caption are pushed into an included profile binding.
 * Each setter and each observed field sets its own dirty bit: profile 0x2, card 0x4, ambassador
 * 0x8, caption 0x10 and the include 0x1. executeBindings() then reads and clears these bits and
 * updates only the views whose mask contains a set bit. The profile read from the card is
 * registered again on every pass that recomputes it, so later changes inside it come back through
 * onFieldChange().
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AmbassadorCardBinding3 extends AmbassadorCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the description text, 2 the action button and 3 the
        // included profile layout. With no id table, every view is found through its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_profile_52dp_moments"}, new int[] {3}, new int[] {com.miretra.android.R.layout.layout_profile_52dp_moments});
        sViewsWithIds = null;
    }

    public AmbassadorCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AmbassadorCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: 0 for the included layout and 1 for the
        // profile.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ProfileStreakBinding7) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root.setTag(null);
        setContainedBinding(this.profileCard);
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x20 is in every mask that executeBindings() tests (0x2e, 0x24, 0x26,
            // 0x30), so one full pass covers all the views.
            mDirtyFlags = 0x20L;
        }
        profileCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.profileCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included layout and 1 is the profile registered in executeBindings(). Any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((ProfileStreakBinding7) object, fieldId);
            case 1 :
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(ProfileStreakBinding7 IncludeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings(), so a change in the
                    // included layout only triggers a pass that re-runs that binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in masks 0x2e and 0x26, so a profile change recomputes the
                    // ambassador and sends the profile again. It leaves the button and description
                    // text alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter. An unknown id returns false and leaves every field
        // unchanged.
        if (98 == variableId) {
            setCard((com.miretra.android.appdata.dto.response.daily.AmbassadorCardModel) variable);
        }
        else if (1 == variableId) {
            setAmbassador((com.miretra.android.lwcore.model.AmbassadorModel) variable);
        }
        else if (41 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter runs in the same order: store the field, set its bit under the lock, notify
     * listeners of the id, then schedule a rebind. The views change only when executeBindings()
     * runs.
     */
    public void setCard(@Nullable com.miretra.android.appdata.dto.response.daily.AmbassadorCardModel Card) {
        this.cardModel = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setAmbassador(@Nullable com.miretra.android.lwcore.model.AmbassadorModel Ambassador) {
        this.ambassador = Ambassador;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCaption(@Nullable java.lang.String Caption) {
        this.title = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardTitle = null;
        java.lang.String title = null;
        com.miretra.android.lwcore.model.UserProfileModel profileModel = null;
        // Fields are copied into locals once, so every view in this pass is set from the same
        // snapshot.
        com.miretra.android.appdata.dto.response.daily.AmbassadorCardModel cardModel = this.cardModel;
        com.miretra.android.lwcore.model.AmbassadorModel ambassador = null;
        java.lang.String caption = this.title;
        com.miretra.android.lwcore.model.AmbassadorModel ambassadorModel = this.ambassador;
        com.miretra.android.appdata.dto.response.Cta cta = null;

        boolean noAmbassador = false;

        // Taken for a profile change, a new card, a new ambassador or a full refresh (0x2, 0x4,
        // 0x8 and 0x20).
        if ((dirtyFlags & 0x2eL) != 0) {



            // The label and description depend only on the card, so they are read just for 0x4 or
            // 0x20. If the card or its cta is null, both stay null and the texts are cleared.
            if ((dirtyFlags & 0x24L) != 0) {

                    if (cardModel != null) {
                        // read card.title
                        cardTitle = cardModel.getTitle();
                        // read card.cta
                        cta = cardModel.getCta();
                    }


                    if (cta != null) {
                        // read card.cta.label
                        title = cta.getLabel();
                    }
            }


                // Read outside the inner test because the profile is also needed for the 0x2 and
                // 0x8 cases.
                if (cardModel != null) {
                    // read card.profile
                    profileModel = cardModel.getProfile();
                }
            // Points observed field 1 at the current profile, so a change inside it calls
            // onChangeProfile(). If the card or its profile is null, null is passed.
            updateRegistration(1, profileModel);

                if (profileModel != null) {
                    // read card.profile.ambassador
                    ambassador = profileModel.getAmbassador();
                }
            noAmbassador = (ambassador == null);
            if((dirtyFlags & 0x2eL) != 0) {
                if(noAmbassador) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (card.profile.ambassador == null) ? ambassador : card.profile.ambassador
            ambassador = ((noAmbassador) ? (ambassadorModel) : (ambassador));
        }

        // When any caption bit is set, the flags are narrowed to those bits. Otherwise all bits
        // are kept, and their 0x30 part is zero, so the test below acts like a plain (dirtyFlags &
        // 0x30) check. Example: calling only setCaption() gives 0x10, so just the headline is set.
        long dirtyFlagsCaption = (dirtyFlags & 0x30L) != 0 ? dirtyFlags & 0x30L : dirtyFlags;
        long dirtyFlagsAmbassadorTextVisibility = (dirtyFlags & 0x2eL) != 0 ? dirtyFlags & 0x2eL : dirtyFlags;

        if ((dirtyFlagsAmbassadorTextVisibility & 0x2eL) != 0) {

                this.profileCard.setAmbassador(ambassador);
        }
        if ((dirtyFlagsCaption & 0x30L) != 0) {
                this.profileCard.setHeadline(caption);
        }
        // Mask 0x26 leaves out 0x8, so changing only the fallback ambassador sends the ambassador
        // again but not the profile.
        if ((dirtyFlagsAmbassadorTextVisibility & 0x26L) != 0) {

                this.profileCard.setUserProfile(profileModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Both values are null when the card or its cta is missing, which clears the button
            // and description text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, cardTitle);
        }
        // Runs the included binding last, after its setters above, so it applies the new values in
        // this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(profileCard);
    }
}
