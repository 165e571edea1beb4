/*
 * Wraps the self-interest detail bottom sheet layout. The static inflate methods build it from
 * R.layout.self_interest_detail_bottom_sheet, and nine final fields expose its views, including a
 * HapticButton action, an InterestWidget, a profile UserImageView and a close icon. No bound
 * variable or setter is declared, so all content is set on these views directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.view.widgets.HapticButton;

public abstract class SelfInterestDetailBottomSheetBinding extends ViewDataBinding {

    public final HapticButton btnAction;
    public final ConstraintLayout rootLayout;
    public final InterestWidget interestWidget;
    public final AppCompatImageView ivClose;
    public final UserImageView ivProfile;
    public final LinearLayoutCompat tagLayout;
    public final CoordinatorLayout coordinator;
    public final TextView titleText;
    public final TextView bodyText;

    /**
     * The view references are stored as received. titleText and bodyText share a type, so passing
     * them in the wrong order still compiles.
     */
    protected SelfInterestDetailBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HapticButton btnAction,
            ConstraintLayout rootLayout,
            InterestWidget interestWidget,
            AppCompatImageView ivClose,
            UserImageView ivProfile,
            LinearLayoutCompat tagLayout,
            CoordinatorLayout coordinator,
            TextView titleText,
            TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.rootLayout = rootLayout;
        this.interestWidget = interestWidget;
        this.ivClose = ivClose;
        this.ivProfile = ivProfile;
        this.tagLayout = tagLayout;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Delegates using DataBindingUtil's default component, which is null unless the app sets one.
     */
    public static SelfInterestDetailBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and attachToParent false, so the sheet's root view comes back detached for
     * the caller to host.
     */
    @Deprecated
    public static SelfInterestDetailBottomSheetBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.self_interest_detail_bottom_sheet, null, false,
                component);
    }
}
