/*
 * Binds a PackReview to a row showing the reviewer's avatar, full name, initials and review text.
 * The reviewer's UserProfileModel is watched as observable slot 0: a change to it sets bit 0x1,
 * setReview sets 0x2 and invalidateAll sets 0x4. executeBindings walks review, then user, then
 * profile, and re-registers the slot-0 listener on the profile it finds. It updates the avatar,
 * name and initials for any bit, but updates the caption only when the review or an invalidation
 * is pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.conversations.PackReview;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.UserProfileModel;

public class PackReviewBinding2 extends PackReviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds =  new SparseIntArray();
        // Only the divider is looked up by id, filling slot 5 of six; the others are tagged views.
        sViewsWithIds.put(com.miretra.android.R.id.line_divider, 5);
    }
    private final ConstraintLayout mboundView0;

    /**
     * Slot 0 is the profile registered in executeBindings; notifications for any other slot are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 dirties the binding. A notification with any other field id returns false
     * and so causes no rebind.
     */
    private boolean onChangeUserProfile(UserProfileModel UserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 is the binding id of the review variable
        if (98 == variableId) {
            setReview((PackReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lets the next pass refresh the caption too, which a profile-only change (0x1) leaves
     * alone.
     */
    public void setReview(PackReview Review) {
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackReview review = this.mReview;
        java.lang.String stringFirstNamestringSpacestringLastName;
        java.lang.String reviewContent;
        UserProfileModel userIconProfile = null;

        // 0x7 is any of the profile, review or invalidate bits. The content read inside is further
        // gated on 0x6, because a profile change alone cannot alter the review text.
        if ((dirtyFlags & 0x7L) != 0) {
                // read review.content
                reviewContent = ((dirtyFlags & 0x6L) != 0 && review != null) ? review.getContent() : null;

                AnsweredBy userIcon;
                if (review != null) {
                    // read review.user
                    userIcon = review.getUser();
                } else {
                    userIcon = null;
                }


                if (userIcon != null) {
                    // read review.user.profile
                    userIconProfile = userIcon.getProfile();
                } else {
                    userIconProfile = null;
                }

            // Moves the slot-0 listener to the profile just read, so later changes to this
            // profile, not a previous one, reach onChangeUserProfile; a null profile leaves the
            // slot without a listener.
            updateRegistration(0, userIconProfile);

                java.lang.String userProfileFirstName;
                java.lang.String userProfileLastName;
                if (userIconProfile != null) {
                    // read review.user.profile.firstName
                    userProfileFirstName = userIconProfile.getFirstName();
                    // read review.user.profile.lastName
                    userProfileLastName = userIconProfile.getLastName();
                } else {
                    userProfileFirstName = null;
                    userProfileLastName = null;
                }


                java.lang.String userProfileFirstNameJavaLangStringAndroidResourcesGetStringmboundView3AndroidStringSpace;
                if (userProfileFirstName != null) {
                    // The separator is the space string resource, looked up through the title
                    // view's resources on every pass.
                    userProfileFirstNameJavaLangStringAndroidResourcesGetStringmboundView3AndroidStringSpace = userProfileFirstName.concat(this.title.getResources().getString(com.miretra.android.R.string.space));
                } else {
                    userProfileFirstNameJavaLangStringAndroidResourcesGetStringmboundView3AndroidStringSpace = null;
                }


                // first name, a space and the last name; null when there is no first name
                stringFirstNamestringSpacestringLastName = userProfileFirstNameJavaLangStringAndroidResourcesGetStringmboundView3AndroidStringSpace != null ? userProfileFirstNameJavaLangStringAndroidResourcesGetStringmboundView3AndroidStringSpace.concat(userProfileLastName != null ? userProfileLastName : "") : null;
        } else {
            stringFirstNamestringSpacestringLastName = null;
            reviewContent = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar and initials helpers receive the profile object itself, possibly null,
            // rather than its fields.
            app.binding.AppBindingKt.loadProfileImageWithOptions(this.icon, userIconProfile);
            // For first name F and last name L, the title is F, then the space string, then L.
            // With L null it ends after the separator, and with F null the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringFirstNamestringSpacestringLastName);
            app.binding.AppBindingKt.setUserInitials(this.subtitle, userIconProfile);
        }
        // Under a profile-only change (0x1) this block is skipped and the caption keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, reviewContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public PackReviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PackReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot used for the profile.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which falls in both the 0x7 and 0x6 masks, so the next pass
                // rewrites every view, caption included.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
