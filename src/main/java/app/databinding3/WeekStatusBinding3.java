/*
 * Shows one day of a weekly header from a WeekStatus. It sets the label, a background for released
 * or not released days, a text color and content visibility for done days, and a divider for
 * released days with a new update. setStatus or setVariable(98) stores the status and sets bit 1,
 * and invalidateAll sets bit 2. When either bit is set, executeBindings recomputes and writes all
 * five view properties. A null status is shown as not released and not done, with null label text.
 */
package app.databinding3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus;

public class WeekStatusBinding3 extends WeekDayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_day_root, 4);
    }
    // status
    private long mDirtyFlags = -1L;

    public WeekStatusBinding3(DataBindingComponent component, View view) {
        // Five slots: 0 is the root layout, 1 to 3 are the tagged views, and 4 is the day root
        // found by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2, like bit 1 from setStatus, falls inside the 3 mask that gates all work in
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        int visibilityFromBoolean;
        boolean z;
        Context context;
        int i;
        int colorFromResource;
        boolean newUpdate;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WeekStatus weekStatus = this.weekStatus;
        String str2 = null;
        int i2 = 0;
        Drawable iconBackgroundColor = null;
        boolean newUpdate2 = false;
        // Both a new status and a full invalidation enter here; with a null status the label stays
        // null and released and done stay false.
        if ((j & 3L) != 0) {
            // weekstatus is not null
            if (weekStatus != null) {
                // get label for weekstatus
                str2 = weekStatus.getLabel();
                newUpdate2 = weekStatus.getReleased();
                z = weekStatus.getDone();
            } else {
                z = false;
            }
            // These added bits record which branch was taken; of them only bit 32, set when
            // released is true, is tested later to decide whether getNewUpdate is read.
            if ((j & 3) != 0) {
                if (newUpdate2) {
                    j |= 32;
                    j |= 2048;
                } else {
                    j |= 16;
                    j |= 1024;
                }
            }
            if ((j & 3) != 0) {
                if (z) {
                    j |= 128;
                    j |= 512;
                } else {
                    j |= 64;
                    j |= 256;
                }
            }
            context = this.rootLayout.getContext();
            // Example: released true picks the released background, released false the not
            // released one.
            i = newUpdate2 ? R.drawable.rounded_corner_released_day_20dp :
                    R.drawable.rounded_corner_not_released_day_20dp;
            iconBackgroundColor = AppCompatResources.getDrawable(context, i);
            // The color is resolved through dayText's resources: black for done days, color_afafaf
            // otherwise.
            colorFromResource = getColorFromResource(this.dayText, z ? R.color.black : R.color.color_afafaf);
            // The status icon shows only for done days.
            i2 = z ? View.VISIBLE : View.GONE;
        } else {
            z = false;
            colorFromResource = 0;
        }
        // getNewUpdate is called only for released statuses, so an unreleased status never reads
        // it.
        if ((j & 32) != 0) {
            if (weekStatus != null) {
                newUpdate = weekStatus.getNewUpdate();
            } else {
                newUpdate = false;
            }
        } else {
            newUpdate = false;
        }
        if ((j & 3) != 0) {
            // The divider shows only when the status is both released and has a new update. For
            // example, released false and newUpdate true gives GONE.
            if (!newUpdate2) {
                newUpdate = false;
            }
            if ((j & 3) != 0) {
                if (newUpdate) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            visibilityFromBoolean = newUpdate ? View.VISIBLE : View.GONE;
        } else {
            // Reached only when neither bit 1 nor bit 2 is set, and in that case the writes below
            // are skipped as well.
            visibilityFromBoolean = View.VISIBLE;
        }
        // Example: released true, done false, newUpdate true and label "Tue" give the released
        // background, content GONE, "Tue" in color_afafaf and a VISIBLE divider.
        if ((j & 3) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, iconBackgroundColor);
            this.contentLayout.setVisibility(i2);
            TextViewBindingAdapter.setText(this.dayText, str2);
            this.dayText.setTextColor(colorFromResource);
            this.divider.setVisibility(visibilityFromBoolean);
        }
    }

    private WeekStatusBinding3(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[4], (ImageView) objArr[2], (TextView) objArr[1], (View) objArr[3]);
        // Clears the tags mapBindings read on the four bound views.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.dayText.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setStatus(WeekStatus status) {
        // Stored as given; executeBindings treats null as not released and not done.
        this.weekStatus = status;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property observers of variable 98 are told before the rebind that reads the new status
        // is requested.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // 98 is the generated id of the bound variable
        if (98 == i) {
            setStatus((WeekStatus) obj);
            z = true;
        } else {
            z = false;
        }
        // true only for id 98; any other id leaves the status unchanged.
        return z;
    }
}
