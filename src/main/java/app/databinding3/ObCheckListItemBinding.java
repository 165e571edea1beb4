/*
 * Binds one onboarding checklist row from an item object. setItem stores the item, marks bit 0x1
 * and schedules a rebind, and executeBindings derives the row's state from the item's completed
 * flag. A completed item gets a bordered background, a hidden primary icon and a non-clickable
 * row; an open or null item gets a filled background, a visible primary icon and a clickable row.
 * The item is not observed, so changes inside it show only after setItem is called again.
 */
package app.databinding3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import com.miretra.android.appdata.dto.onboarding.ObCheckListItemDataObject;

public class ObCheckListItemBinding extends CheckListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    // one bit for the item, 0x2 requests a full rebind
    private long dirtyFlags = -1L;

    public ObCheckListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: layouts at 0 and 1, text views at 2 and 3, image views at 4 and 5; every view
        // is found by its binding tag because there are no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ObCheckListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        iconPrimary.setTag(null);
        iconSecondary.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setItem((ObCheckListItemDataObject) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ObCheckListItemDataObject Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObCheckListItemDataObject item = this.mItem;
        // Nonzero when the item bit or the full-rebind bit is set.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean bmIsCompleted = false;
        String bmImageUrl = null;
        String bmTitle;
        boolean rootClickable;
        String bmSubTitle;
        Drawable contentBackground;

        if (itemDirtyFlags != 0) {
            // A null item leaves the completed flag false, so the row is shown like an open item
            // with null texts and a null image URL.
            if (item != null) {
                bmImageUrl = item.getImageUrl();
                bmIsCompleted = item.getIscompleted();
                bmTitle = item.getTitle();
                bmSubTitle = item.getSubTitle();
            } else {
                bmSubTitle = null;
                bmTitle = null;
            }
            if (bmIsCompleted) {
                dirtyFlags |= 0x8L | 0x20L;
            } else {
                dirtyFlags |= 0x4L | 0x10L;
            }
            boolean notCompleted = !bmIsCompleted;
            // Example: a completed item gives rootClickable false and the bordered drawable; an
            // open item gives true and the filled drawable.
            rootClickable = !bmIsCompleted;
            Context contentLayoutContext;
            int backgroundRes;
            if (bmIsCompleted) {
                contentLayoutContext = this.contentLayout.getContext();
                backgroundRes = com.miretra.android.R.drawable.rounded_corner_12dp_border_ebebeb;
            } else {
                contentLayoutContext = this.contentLayout.getContext();
                backgroundRes = com.miretra.android.R.drawable.rounded_corner_12dp_filled_e2e2e2;
            }
            // AppCompatResources loads the drawable resource, vector drawables included, on older
            // platform versions as well.
            contentBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(contentLayoutContext, backgroundRes);
            // from here on the flag holds whether the item is still open
            bmIsCompleted = notCompleted;
        } else {
            // Reached only when neither 0x1 nor 0x2 is set, in which case the apply block below is
            // skipped too and these values are never applied to views.
            rootClickable = false;
            contentBackground = null;
            bmSubTitle = null;
            bmTitle = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The flag now means open, so the primary icon shows for open items and is gone for
            // completed ones.
            AppBindingKt.setVisibleOrGone(this.iconPrimary, bmIsCompleted);
            AppBindingKt.loadImageUrl(this.iconSecondary, bmImageUrl);
            this.rootLayout.setClickable(rootClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, contentBackground);
            // titleText receives the item's subtitle and descriptionText receives its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bmSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, bmTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
