/*
 * Binds the explore_first_time_bottom_sheet layout: a close button, a ConstraintLayout root, a
 * coordinator layout and three text views. It also holds an ExploreInfoPopupModel set through the
 * abstract setExploreInfo. No getter is offered, so the model is reachable only through
 * mExploreInfo from subclasses or package code.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.onboarding.ExploreInfoPopupModel;
import com.miretra.android.view.widgets.HapticButton;

public abstract class ExploreFirstTimeBottomSheetBinding extends ViewDataBinding {
    public final HapticButton closeButton;

    public final ConstraintLayout rootLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView titleText;

    public final TextView bodyText;

    public final TextView actionText;

    protected ExploreInfoPopupModel mExploreInfo;

    /**
     * The argument named root is stored in rootLayout; no field here is called root. The three
     * trailing TextView arguments must keep the title, body, action order, because a swap among
     * them still compiles.
     */
    protected ExploreFirstTimeBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HapticButton closeButton, ConstraintLayout root,
            CoordinatorLayout coordinatorLayout, TextView titleText, TextView bodyText,
            TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = root;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

    public abstract void setExploreInfo(ExploreInfoPopupModel exploreInfo);

    public static ExploreFirstTimeBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExploreFirstTimeBottomSheetBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflated detached from any parent, so callers attach getRoot() themselves. The
        // default-component overload above routes through here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.explore_first_time_bottom_sheet, null, false,
                component);
    }
}
