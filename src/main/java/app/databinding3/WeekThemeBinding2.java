/*
 * Binds one week-theme row from a WeekTheme and a selected flag. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. When the theme changes, executeBindings refreshes
 * the image, the title and one divider's visibility; when the selection changes, it refreshes the
 * other divider's visibility. The two groups are guarded by separate masks, so setting one input
 * leaves the other group's views untouched.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;

public class WeekThemeBinding2 extends WeekThemeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner constraint layout sits in slot 5 of the six-slot array; the other five views
        // are found by tags, which the constructor clears.
        sViewsWithIds.put(com.miretra.android.R.id.cl_prev, 5);
    }
    private final android.widget.LinearLayout layoutContainer;

    /**
     * Bits: 0x1 theme set, 0x2 selection set, 0x4 full invalidation; 0x8 to 0x40 are added only to
     * the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    public WeekThemeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WeekThemeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.imageView.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.titleText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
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
            // 0x4 matches both masks, 0x5 and 0x6, so a full invalidation refreshes every bound
            // view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setTheme((com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme) variable);
        }
        else if (119 == variableId) {
            // The value must be a Boolean or null, or the cast throws ClassCastException;
            // executeBindings unboxes null to false.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTheme(com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme Theme) {
        this.weekTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme theme = weekTheme;
        boolean selectedBoolean = false;
        int newUpdateGONEViewVISIBLE = 0;
        java.lang.String themeImageUrl = null;
        int selectedViewVISIBLE4 = 0;
        java.lang.String themeTitle = null;
        boolean themeNewUpdate = false;
        java.lang.Boolean selected = this.selected;

        // Runs when the theme changed or everything was invalidated; a null theme leaves the URL
        // and title null and newUpdate false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (theme != null) {
                    // read theme.imageUrl
                    themeImageUrl = theme.getImageUrl();
                    // read theme.title
                    themeTitle = theme.getTitle();
                    // read theme.newUpdate
                    themeNewUpdate = theme.getNewUpdate();
                }
            // Marks in the local copy which branch of newUpdate was taken: 0x10 for true, 0x8 for
            // false. Those bits are not read later in this method.
            if((dirtyFlags & 0x5L) != 0) {
                if(themeNewUpdate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read theme.newUpdate ? View.VISIBLE : View.GONE
                newUpdateGONEViewVISIBLE = ((themeNewUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // safeUnbox turns a null Boolean into false, so an unset selection yields INVISIBLE rather
        // than a NullPointerException.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(selected)
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.INVISIBLE
                selectedViewVISIBLE4 = ((selectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBinding.setImage(this.imageView, themeImageUrl);
            TextViewBindingAdapter.setText(this.titleText, themeTitle);
            // Example: newUpdate true gives VISIBLE for topDivider; false gives GONE, which also
            // removes its layout space.
            this.topDivider.setVisibility(newUpdateGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses INVISIBLE rather than GONE, so the divider keeps its space when not selected.
            // For example, setSelected(true) alone leaves dirtyFlags at 0x2, which passes only
            // this check.
            this.bottomDivider.setVisibility(selectedViewVISIBLE4);
        }
    }
}
