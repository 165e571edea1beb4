/*
 * Binds a WeekTheme and an expanded flag onto a week theme header. setTheme sets dirty bit 1 and
 * setNewUpdate sets bit 2, each requests a rebind, and executeBindings applies only the groups
 * whose masks catch a set bit. Mask 5 covers the image, title and divider; mask 6 covers the root
 * background and title colour. Bit 4 from invalidateAll falls in both masks, so the constructor's
 * call applies everything.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.ImageBinding;

public class WeeklyThemeBinding extends WeekThemeHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public WeeklyThemeBinding(DataBindingComponent _bindingComponent, View _root) {
        // No view is looked up by id alone. mapBindings fills all four slots (root at 0, title at
        // 1, image at 2, divider at 3), matching the casts in the private constructor.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter called mid-pass queues another
        // pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WeekTheme weekTheme = this.theme;
        Boolean expandedValue = this.expanded;

        // Bit 1: theme, bit 2: expanded state, bit 4: invalidate all
        long themeDirty = dirtyFlags & 5;
        String imageUrl = null;
        int textColor = 0;
        String title = null;
        int updateVisibility = 0;
        if (themeDirty != 0) {
            boolean newUpdate;
            if (weekTheme != null) {
                imageUrl = weekTheme.getImageUrl();
                title = weekTheme.getTitle();
                newUpdate = weekTheme.getNewUpdate();
            } else {
                newUpdate = false;
            }
            if (themeDirty != 0) {
                dirtyFlags |= newUpdate ? 64L : 32L;
            }
            // The divider shows only when the theme reports
            // a new update, and a null theme hides it.
            updateVisibility = newUpdate ? View.VISIBLE : View.GONE;
        }

        long expandedDirty = dirtyFlags & 6L;
        Drawable drawable = null;
        if (expandedDirty != 0) {
            // safeUnbox maps a null expanded value to false, so a null flag gets the plain
            // drawable and color_757575.
            boolean isExpanded = ViewDataBinding.safeUnbox(expandedValue);
            if (expandedDirty != 0) {
                dirtyFlags |= isExpanded ? 16L : 8L;
                dirtyFlags |= isExpanded ? 256L : 128L;
            }

            // Loads the drawable from the root's context. Example: setNewUpdate(true) sets bit 2,
            // and 2 & 6 is nonzero, so the orange_stroke drawable and colorPrimaryCta are applied.
            // Meanwhile 2 & 5 is zero, so the image and title text stay as they were.
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    this.root.getContext(),
                    isExpanded ? R.drawable.rounded_corner_all_6dp_white_bg_orange_stroke
                            : R.drawable.rounded_corner_all_6dp_white_bg);
            textColor = ViewDataBinding.getColorFromResource(this.titleText,
                    isExpanded ? R.color.colorPrimaryCta : R.color.color_757575);
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapter.setBackground(this.root, drawable);
            this.titleText.setTextColor(textColor);
        }

        // Runs for bit 1 or bit 4. A null theme passes null for both the image URL and the title.
        if ((dirtyFlags & 5L) != 0L) {
            ImageBinding.setRoundedImage5(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.dividerView.setVisibility(updateVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 98 routes to setTheme and id 119 to setNewUpdate. The cast throws ClassCastException
        // if the value has the wrong type for its id.
        if (98 == variableId) {
            setTheme((WeekTheme) variable);
        } else {
            if (119 != variableId)
                return false;
            setNewUpdate((Boolean) variable);
        }
        return true;
    }

    public void setTheme(WeekTheme theme) {
        this.theme = theme;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * This setter stores into expanded, so it drives the background and title colour. The divider
     * is driven separately, by the theme's own getNewUpdate value.
     */
    public void setNewUpdate(Boolean newUpdate) {
        this.expanded = newUpdate;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WeeklyThemeBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            Object[] bindings) {
        super(_bindingComponent, _root, 0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[3]);
        // Clears the tags on the bound views after mapping, then registers this binding on the
        // root and schedules the first full pass.
        this.root.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
}
