/*
 * Binds a relationship card from two inputs. A user profile, observed through local field 0,
 * drives the image and the initials in titleView. A saved-relationships response drives the
 * subtitle, action and footer texts. Each setter marks its own dirty bit and schedules a rebind,
 * and changes inside the observed profile mark the profile bit as well. executeBindings tests the
 * snapshot with masks 0x5 and 0x6, so each group of views is written only when its input or the
 * full-refresh bit 0x4 is set.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RelationshipCardBinding extends DailyRelationshipsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the profile image frame is found by id, at slot 6. Slots 0 to 5 come from binding
        // tags, which the constructor clears for each of those views.
        sViewsWithIds.put(com.miretra.android.R.id.ll_profile_image, 6);
    }

    // 0x1: userProfile, 0x2: relationships, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public RelationshipCardBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array length, covering slots 0 to 6.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RelationshipCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the profile model local id 0, matching updateRegistration(0,
        // ...) and the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.root.setTag(null);
        this.image.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean
    hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean
    setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 takes the relationships response and id 145 the profile; any other id returns
        // false. A wrong value type fails at the cast.
        if (98 == variableId) {

            setRelationships((com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel) variable);
        } else if (145 == variableId) {

            setUserProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void
    setRelationships(com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel
                       Relationships) {

        // The response is not registered for observation, so only a new call to this setter
        // refreshes the three texts.
        this.mRelationships = Relationships;
        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void
    setUserProfile(com.miretra.android.lwcore.model.UserProfileModel UserProfile) {
        // updateRegistration stops observing the previous profile and observes this one under
        // local id 0, so property changes inside it reach onFieldChange.
        updateRegistration(0, UserProfile);
        this.mUserProfile = UserProfile;
        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeUserProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean
    onChangeUserProfile(com.miretra.android.lwcore.model.UserProfileModel UserProfile, int fieldId) {
        // Field id 0 signals that the whole object changed. Other property ids are ignored because
        // the bindings use the profile only as a whole.
        if (fieldId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void
    executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel relationships = this.mRelationships;
        final com.miretra.android.lwcore.model.UserProfileModel userProfile = this.mUserProfile;

        java.lang.String relationshipsResultDataCtaLabel = null;
        java.lang.String relationshipsResultDataTitle = null;
        com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel.Result.Data.CTA relationshipsResultDataCta = null;
        com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel.Result relationshipsResult = null;
        java.lang.String relationshipsResultDataMessage = null;
        com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel.Result.Data relationshipsResultData = null;

        // Walks from relationships to result, data and cta, stopping at the first null. For
        // example, if getResult() returns null, all three strings stay null and the three
        // TextViews are set with null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (relationships != null) {

                relationshipsResult = relationships.getResult();
            } else {

                relationshipsResult = null;
            }

            if (relationshipsResult != null) {

                relationshipsResultData = relationshipsResult.getData();
            } else {

                relationshipsResultData = null;
            }

            if (relationshipsResultData != null) {

                relationshipsResultDataCta = relationshipsResultData.getCta();

                relationshipsResultDataTitle = relationshipsResultData.getTitle();

                relationshipsResultDataMessage = relationshipsResultData.getMessage();
            }

            if (relationshipsResultDataCta != null) {

                relationshipsResultDataCtaLabel = relationshipsResultDataCta.getLabel();
            }
        }
        // Mask 0x5 covers the profile bit 0x1 and the full refresh 0x4. A relationships-only
        // change (flags 0x2) skips the image load and initials.
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.AppBindingKt.loadProfileImageWithOptions(this.image, userProfile);
            app.binding.AppBindingKt.setUserInitials(this.titleView, userProfile);
        }
        // Mask 0x6 is the relationships bit plus full refresh. A profile-only change (flags 0x1)
        // leaves these texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, relationshipsResultDataMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, relationshipsResultDataCtaLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, relationshipsResultDataTitle);
        }
    }
}
