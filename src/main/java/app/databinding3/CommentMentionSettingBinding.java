/*
 * Binds a settings screen to a CommentMentionSettingViewModel: four RadioButtons, the RadioGroup
 * optionGroup, a title, a description and an included header's nested binding. The view model goes
 * in through the abstract setViewModel, which a subclass implements. This class keeps the view
 * model in the protected mViewModel and exposes no getter for it.
 */
package app.databinding3;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.flow.setting.vm.CommentMentionSettingViewModel;

public abstract class CommentMentionSettingBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected CommentMentionSettingViewModel mViewModel;
    // Variables


    // Views
    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton optionAll;

    @NonNull
    public final RadioButton optionFollowing;

    @NonNull
    public final RadioButton optionNobody;

    @NonNull
    public final RadioButton optionCustom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The nested binding type StateBaseBinding is also used by other layouts in this package, so
     * changes to its layout affect all of them.
     */
    @NonNull
    public final StateBaseBinding headerInclude;
    // Views


    protected CommentMentionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RadioGroup optionGroup, RadioButton optionAll,
                                           RadioButton optionFollowing, RadioButton optionNobody,
                                           RadioButton optionCustom, TextView titleText,
                                           TextView descriptionText, StateBaseBinding headerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionGroup = optionGroup;
        this.optionAll = optionAll;
        this.optionFollowing = optionFollowing;
        this.optionNobody = optionNobody;
        this.optionCustom = optionCustom;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.headerInclude = headerInclude;
    }

    /**
     * A subclass implements this, and null is permitted. With no getter declared, code that later
     * needs the current view model must keep its own reference to it.
     */
    public abstract void setViewModel(@Nullable CommentMentionSettingViewModel viewModel);

}
