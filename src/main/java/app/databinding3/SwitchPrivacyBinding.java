/*
 * Holds a settings layout with two SwitchCompat toggles, three included TitledIconBinding rows, an
 * included StateBaseBinding header, dividers, a view named dmToggleDisabled and five texts. It has
 * two bound values, a SwitchPrivacyViewModel and a ProfileDataHelper, which arrive through
 * abstract setters implemented by a subclass. The class itself reads neither, so any link between
 * the toggles and those values lives in subclass code.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;
import com.miretra.android.flow.setting.vm.SwitchPrivacyViewModel;
import profile.data.ProfileDataHelper;

public abstract class SwitchPrivacyBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    /**
     * Declared as a plain View, so only View members such as visibility and click handling are
     * available without a cast.
     */
    public final View dmToggleDisabled;

    public final TitledIconBinding rowPhone;

    public final TitledIconBinding rowLocation;

    public final TitledIconBinding rowUnblockFriends;

    public final View middleDivider;

    public final View bottomDivider;

    public final SwitchCompat toggleDm;

    public final SwitchCompat switchMessages;

    public final StateBaseBinding sectionHeader;

    public final TextView titleText;

    public final TextView descriptionOne;

    public final TextView tvDmVisibility;

    public final TextView descriptionThree;

    public final TextView descriptionFour;

    protected SwitchPrivacyViewModel mViewModel;

    protected ProfileDataHelper mPrivacySettings;

    /**
     * The fifteen views come in a fixed order. toggleDm and switchMessages are both SwitchCompat,
     * and the three rows share a binding type, so a swap compiles but wires the wrong control.
     */
    protected SwitchPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, View dmToggleDisabled, TitledIconBinding rowPhone,
            TitledIconBinding rowLocation, TitledIconBinding rowUnblockFriends, View middleDivider,
            View bottomDivider, SwitchCompat toggleDm, SwitchCompat switchMessages,
            StateBaseBinding sectionHeader, TextView titleText, TextView descriptionOne,
            TextView tvDmVisibility, TextView descriptionThree, TextView descriptionFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dmToggleDisabled = dmToggleDisabled;
        this.rowPhone = rowPhone;
        this.rowLocation = rowLocation;
        this.rowUnblockFriends = rowUnblockFriends;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.toggleDm = toggleDm;
        this.switchMessages = switchMessages;
        this.sectionHeader = sectionHeader;
        this.titleText = titleText;
        this.descriptionOne = descriptionOne;
        this.tvDmVisibility = tvDmVisibility;
        this.descriptionThree = descriptionThree;
        this.descriptionFour = descriptionFour;
    }

    public abstract void setViewModel(SwitchPrivacyViewModel viewModel);

    public abstract void setPrivacySettings(ProfileDataHelper privacySettings);
}
