/*
 * Binds a bucket header row. setBucket stores a BucketsHeaderResponse.Bucket, sets a dirty bit and
 * schedules a rebind. executeBindings later writes the bucket's label, day name and image URL into
 * the count text, the title text and the avatar. A long bitmask of dirty flags records what
 * changed between a setter call and the next bind, and it is read and written only under
 * synchronized(this). The constructor maps the inflated views into an array, passes them to the
 * superclass and forces a first full bind through invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ImageBinding;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse;

public class BucketsHeaderBinding extends BucketHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image container has no binding expression, so it is found by its id and placed in
        // slot 4 of the mapped array, which is the index the constructor casts it from.
        sViewsWithIds.put(R.id.image_container, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings reports true before any bind. The constructor's
     * invalidateAll then replaces this value with the single full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public BucketsHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root at 0, the avatar at 1, the title at 2, the count text
        // at 3 and the image container at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BucketsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[4], (android.widget.ImageView) bindings[1]);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags the layout used to locate these views during mapping.
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x8 means a full rebind. It lies inside the 0x9 mask that executeBindings tests,
            // so a full invalidation refreshes every view, just as a bucket change does.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setBucket(@Nullable BucketsHeaderResponse.Bucket Bucket) {
        this.bucket = Bucket;
        synchronized (this) {
            // Bit 0x1 marks the bucket as changed. It is or-ed in so that any pending full-rebind
            // bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id under which setVariable routes to setBucket.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitleText(@Nullable String titleText) {
        this.title = titleText;
    }
    public void setSubtitleText(@Nullable String subtitleText) {
        this.subtitle = subtitleText;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the branches returns false, which tells the caller this
        // layout has no such variable.
        if (98 == variableId) {
            setBucket((BucketsHeaderResponse.Bucket) variable);
        }
        else if (41 == variableId) {
            setTitleText((String) variable);
        }
        else if (143 == variableId) {
            setSubtitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying the flags and clearing them under one lock means a setter that runs during
            // the bind sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bucketLabel = null;
        com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse.Bucket bucket = this.bucket;
        int textUtilsIsEmptyBucketDayNameViewGONEViewVISIBLE = 0;
        java.lang.String bucketImageURL = null;
        boolean textUtilsIsEmptyBucketDayName = false;
        java.lang.String bucketDayName = null;

        // With a null bucket the three strings stay null, and the writes below still run with
        // those nulls.
        if (( (dirtyFlags & 0x9L) != 0) && bucket != null) {
            // read bucket.imageURL
            bucketImageURL = bucket.getImageURL();
            // read bucket.label
            bucketLabel = bucket.getLabel();
            // read bucket.dayName
            bucketDayName = bucket.getDayName();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read TextUtils.isEmpty(bucket.dayName)
            textUtilsIsEmptyBucketDayName = android.text.TextUtils.isEmpty(bucketDayName);
            if((dirtyFlags & 0x9L) != 0) {
                if(textUtilsIsEmptyBucketDayName) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(bucket.dayName) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyBucketDayNameViewGONEViewVISIBLE = ((textUtilsIsEmptyBucketDayName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, bucketLabel);
            // For example, a day name of "Monday" gives VISIBLE, while a null day name gives GONE
            // and the title text is also set to null.
            this.titleText.setVisibility(textUtilsIsEmptyBucketDayNameViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bucketDayName);
            // Passes the image URL, which may be null, to ImageBinding.setImageOrHide for the
            // avatar.
            ImageBinding.setImageOrHide(this.avatar, bucketImageURL);
        }
    }
}
