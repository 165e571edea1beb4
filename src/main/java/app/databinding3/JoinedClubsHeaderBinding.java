/*
 * Binds a JoinedClubsHeader to a card row. The image URL goes to clubImage, the title to titleText
 * and the activity count to countText, while the whole header object goes to the background and
 * alpha helpers. setHeader and invalidateAll raise dirty bits and request a rebind.
 * executeBindings copies and clears the bits under the lock, derives the count text and its
 * visibility, then writes every view in one block. Counts below 99 appear as their decimal string,
 * larger ones as 99+, and a zero count leaves countText INVISIBLE so that it keeps its space.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class JoinedClubsHeaderBinding extends ClubHeaderItemBinding { 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * card is found by id at slot 5; the other five views are tagged in the layout at slots 0 to
     * 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.miretra.android.R.id.card, 5);
    }

    // Constructor
    public JoinedClubsHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JoinedClubsHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card at slot 5 comes first in the parent's parameter order; the remaining casts take
        // slots 0 to 4 in order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The card is left out of this list because it was found by id, not by a binding tag.
        this.contentLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.clubImage.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 98 sets the header; other ids return false.
        if (98 == variableId) {
            setHeader((com.miretra.android.flow.clubs.model.JoinedClubsHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable com.miretra.android.flow.clubs.model.JoinedClubsHeader Header) {
        this.mJoinedClubsHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // localize variables for thread safety
        com.miretra.android.flow.clubs.model.JoinedClubsHeader joinedClubsHeader = this.mJoinedClubsHeader;
        java.lang.String joinedClubsHeaderImageUrl = null;
        java.lang.String joinedClubsHeaderTitle = null;
        // The count defaults to 0, so a null header behaves like a header with no activity:
        // countText becomes INVISIBLE.
        int joinedClubsHeaderActivityCount = 0;
        boolean joinedClubsHeaderActivityCountEquals0 = false;
        boolean joinedClubsHeaderActivityCountLessThan99 = false;
        int txtActivityCountViewINVISIBLEViewVISIBLE = 0;
        java.lang.String txtActivityCountNumber = null;
        java.lang.String txtActivityCount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (joinedClubsHeader != null) {
                    // read joinedClubsHeader.imageUrl
                    joinedClubsHeaderImageUrl = joinedClubsHeader.getImageUrl();
                    // read joinedClubsHeader.title
                    joinedClubsHeaderTitle = joinedClubsHeader.getTitle();
                    // read joinedClubsHeader.activityCount
                    joinedClubsHeaderActivityCount = joinedClubsHeader.getActivityCount();
                }


                // read joinedClubsHeader.activityCount == 0
                joinedClubsHeaderActivityCountEquals0 = (joinedClubsHeaderActivityCount)==(0);
                // read joinedClubsHeader.activityCount < 99
                joinedClubsHeaderActivityCountLessThan99 = (joinedClubsHeaderActivityCount) < (99);
            // The branch bits are written only to the local copy. 0x20 or 0x10 records whether the
            // count is zero, and 0x8 or 0x4 below records whether it is under 99.
            if((dirtyFlags & 0x3L) != 0) {
                if(joinedClubsHeaderActivityCountEquals0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(joinedClubsHeaderActivityCountLessThan99) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read joinedClubsHeader.activityCount == 0 ? View.INVISIBLE : View.VISIBLE
                txtActivityCountViewINVISIBLEViewVISIBLE = (joinedClubsHeaderActivityCountEquals0 ? View.INVISIBLE : View.VISIBLE);
        }
        // 0x8 is set only when the count is under 99 in this pass, so the decimal string is built
        // only when it will be shown. For a count of 150 it stays null and is not used.
        if ((dirtyFlags & 0x8L) != 0) {

                // read Integer.toString(joinedClubsHeader.activityCount)
                txtActivityCountNumber = java.lang.Integer.toString(joinedClubsHeaderActivityCount);
        }

        // Examples: 42 gives 42 and 0 gives 0 (hidden by the visibility). Both 99 and 150 give
        // 99+, because the test is strictly less than 99. A negative count is also under 99 and
        // shows its digits.
        if ((dirtyFlags & 0x3L) != 0) {

                // read joinedClubsHeader.activityCount < 99 ? activityCount : "99+"
                txtActivityCount = joinedClubsHeaderActivityCountLessThan99 ? txtActivityCountNumber : "99+";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background and alpha helpers receive the header object itself, null included,
            // rather than a value derived from it.
            AppBindingKt.setClubHeaderBackground(this.infoLayout, joinedClubsHeader);
            ImageBinding.setImageOrHide(this.clubImage, joinedClubsHeaderImageUrl);
            AppBindingKt.setClubAlpha(this.clubImage, joinedClubsHeader);
            app.binding.AppBindingKt.setTextOrHide(this.countText, txtActivityCount);
            // The explicit INVISIBLE or VISIBLE is applied after the text call, so it is the last
            // visibility change made to countText in this pass.
            this.countText.setVisibility(txtActivityCountViewINVISIBLEViewVISIBLE);
            app.binding.AppBindingKt.setTextOrHide(this.titleText, joinedClubsHeaderTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): joinedClubsHeader
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): joinedClubsHeader.activityCount >= 99
        flag 3 (0x8L): joinedClubsHeader.activityCount < 99
        flag 4 (0x10L): joinedClubsHeader.activityCount != 0
        flag 5 (0x20L): joinedClubsHeader.activityCount == 0
    flag mapping end*/
}
