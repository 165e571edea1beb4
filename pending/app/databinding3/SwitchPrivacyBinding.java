package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;
import com.miretra.android.flow.setting.vm.SwitchPrivacyViewModel;
import profile.data.ProfileDataHelper;

/**
 * Privacy settings screen with two bound variables: a SwitchPrivacyViewModel and ProfileDataHelper
 * privacy settings.
 */
public abstract class SwitchPrivacyBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public final View topDivider;

    /**
     * The three rows are nested TitledIconBinding instances, so reach each row's own views through
     * these fields.
     */
    public final TitledIconBinding rowPhone;

    public final TitledIconBinding rowLocation;

    public final TitledIconBinding rowName;

    public final View middleDivider;

    public final View bottomDivider;

    /**
     * Both switches have the same type, so their constructor order alone decides which is the
     * profile switch and which the messages switch.
     */
    public final SwitchCompat switchProfile;

    public final SwitchCompat switchMessages;

    public final StateBaseBinding sectionHeader;

    public final TextView titleText;

    public final TextView descriptionOne;

    public final TextView descriptionTwo;

    public final TextView descriptionThree;

    public final TextView descriptionFour;

    /**
     * The two variables are set independently and start null. Reading one before its setter runs
     * yields null.
     */
    protected SwitchPrivacyViewModel mViewModel;

    protected ProfileDataHelper mPrivacySettings;

    /**
     * Fifteen views are passed by position, with runs of same-typed ones: three Views, three rows,
     * two switches and five TextViews. A misorder compiles.
     */
    protected SwitchPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, View topDivider, TitledIconBinding rowPhone,
            TitledIconBinding rowLocation, TitledIconBinding rowName, View middleDivider,
            View bottomDivider, SwitchCompat switchProfile, SwitchCompat switchMessages,
            StateBaseBinding sectionHeader, TextView titleText, TextView descriptionOne,
            TextView descriptionTwo, TextView descriptionThree, TextView descriptionFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.topDivider = topDivider;
        this.rowPhone = rowPhone;
        this.rowLocation = rowLocation;
        this.rowName = rowName;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.switchProfile = switchProfile;
        this.switchMessages = switchMessages;
        this.sectionHeader = sectionHeader;
        this.titleText = titleText;
        this.descriptionOne = descriptionOne;
        this.descriptionTwo = descriptionTwo;
        this.descriptionThree = descriptionThree;
        this.descriptionFour = descriptionFour;
    }

    public abstract void setViewModel(SwitchPrivacyViewModel viewModel);

    public abstract void setPrivacySettings(ProfileDataHelper privacySettings);
}
