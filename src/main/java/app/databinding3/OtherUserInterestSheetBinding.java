/*
 * Abstract binding for the other-user interest bottom sheet, capturing ten views and binding no
 * variables. The views are a follow button with a progress bar, containers, an interest widget,
 * close and profile images, a button row, a coordinator and a title. Its static inflate methods
 * create the layout other_user_interest_bottom_sheet without a parent, so the caller must place
 * the returned root.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.lwcommonui.view.AmbassadorUserImageView;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;
import com.miretra.android.view.widgets.HapticButton;

public abstract class OtherUserInterestSheetBinding extends ViewDataBinding {

    /**
     * These fields only hold view references and add no behaviour of their own here.
     */
    @NonNull
    public final HapticButton btnFollow;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final InterestWidget interestWidget;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AmbassadorUserImageView ivProfile;
    @NonNull
    public final LinearLayoutCompat buttonRow;
    @NonNull
    public final ProgressBar pbButton;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView titleText;

    protected OtherUserInterestSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HapticButton btnFollow
            , ConstraintLayout container
            , ConstraintLayout bottomLayout
            , InterestWidget interestWidget
            , AppCompatImageView ivClose
            , AmbassadorUserImageView ivProfile
            , LinearLayoutCompat buttonRow
            , ProgressBar pbButton
            , CoordinatorLayout coordinator
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollow = btnFollow;
        this.container = container;
        this.bottomLayout = bottomLayout;
        this.interestWidget = interestWidget;
        this.ivClose = ivClose;
        this.ivProfile = ivProfile;
        this.buttonRow = buttonRow;
        this.pbButton = pbButton;
        this.coordinator = coordinator;
        this.titleText = titleText;
    }

    /**
     * Uses the default DataBindingComponent and delegates to the two-argument overload.
     */
    @NonNull
    public static OtherUserInterestSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet it is the path through which the single-argument form reaches
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static OtherUserInterestSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false inflates the root detached and without parent
        // layout params; the binding created for that layout is returned.
        return inflateInternal(inflater, R.layout.other_user_interest_bottom_sheet, null, false, component);
    }
}
