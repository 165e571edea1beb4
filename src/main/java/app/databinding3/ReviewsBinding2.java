/*
 * Fills three text views from a Reviews object: its title, plus the title and subtitle of its
 * nested rating. setReviews stores the object, marks bit 0x1 and requests a rebind, and
 * invalidateAll marks 0x2. executeBindings copies and clears the bits and, if either is set,
 * resolves the strings and writes all three views. A null Reviews or a null rating leaves the
 * affected texts null instead of throwing.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.data.model.conversations.PackRating;
import com.miretra.android.data.model.conversations.Reviews;

public class ReviewsBinding2 extends ReviewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_rating, 4);
        sViewsWithIds.put(com.miretra.android.R.id.iv_header_img, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_view_all, 6);
        sViewsWithIds.put(com.miretra.android.R.id.rv_review_list, 7);
        sViewsWithIds.put(com.miretra.android.R.id.barrierTopRatingViewAll, 8);
        sViewsWithIds.put(com.miretra.android.R.id.barrierBottomRatingViewAll, 9);
    }
    private long mDirtyFlags = -1;

    public ReviewsBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots in total; slots 4 to 9 come from the id table above, and the constructor
        // passes slots 0 to 3 as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public void setReviews(Reviews Reviews) {
        this.mReviews = Reviews;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 98, the same id that setVariable routes to this setter.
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
        String StringToStringText13 = null;
        String StringToStringText15 = null;
        String StringToStringText17 = null;
        Reviews Reviews = this.mReviews;
        PackRating PackRatingrating = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter is called only on a non-null object; the rating is fetched once and
            // reused for both of its strings.
            StringToStringText17 = (Reviews != null) ? Reviews.getTitle() : null;
            PackRatingrating = (Reviews != null) ? Reviews.getRating() : null;
            if (PackRatingrating != null) {
                StringToStringText13 = PackRatingrating.getSubTitle();
                StringToStringText15 = PackRatingrating.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The rating subtitle goes to titleText, the rating title to ratingText, and the
            // Reviews title to countText. With Reviews null all three become null; with only the
            // rating null, countText still gets the title.
            TextViewBindingAdapter.setText(titleText, StringToStringText13);
            TextViewBindingAdapter.setText(ratingText, StringToStringText15);
            TextViewBindingAdapter.setText(countText, StringToStringText17);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x3, so the next pass rewrites all three texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ReviewsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tags of the four views this binding manages before registering itself on the
        // root.
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // invalidate all the bindings
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setReviews((Reviews) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
