/*
 * Binds one check-list item: two image views and two text views are fixed at construction. A
 * single bindable item object is set through the abstract setItem, and the subclass implementation
 * decides how the item reaches the views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.onboarding.ObCheckListItemDataObject;

public abstract class CheckListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconPrimary;
    @NonNull
    public final AppCompatImageView iconSecondary;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @Bindable
    protected ObCheckListItemDataObject mItem;

    /**
     * Views are stored by position, so swapping the two image arguments or the two text arguments
     * compiles but binds the wrong view.
     */
    protected CheckListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconPrimary, AppCompatImageView iconSecondary,
        AppCompatTextView titleText, AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Accepts null per its annotation; storage and any rebind request belong to the implementing
     * subclass.
     */
    public abstract void setItem(@Nullable ObCheckListItemDataObject item);
}
