package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.flow.common.AmbassadorUsecase;

/**
 * Detail screen views: action button, header, loading bar, a nested ProfileHeaderBinding, a list,
 * an empty-state layout and several text fields. It has two bindable values, subtitle and
 * mFlowHandler.
 */
public abstract class SuperAmbassadorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * A nested binding. Its views are reached through loadingState, not through this binding's root.
   */
  @NonNull
  public final ProfileHeaderBinding loadingState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected String mSubtitle;

  /**
   * Holds an AmbassadorUsecase.AmbassadorScreenData. No setter for it is declared in this class.
   */
  @Bindable
  protected AmbassadorUsecase.AmbassadorScreenData mFlowHandler;

  /**
   * nameText, roleText, dateText and countText are consecutive TextView arguments, so only
   * position maps each one to its view.
   */
  protected SuperAmbassadorDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, TextView titleText, LinearLayout headerLayout,
      ProgressBar loadingBar, ProfileHeaderBinding loadingState, RecyclerView list,
      RelativeLayout emptyLayout, TextView nameText, TextView roleText, TextView dateText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.loadingState = loadingState;
    this.list = list;
    this.emptyLayout = emptyLayout;
    this.nameText = nameText;
    this.roleText = roleText;
    this.dateText = dateText;
    this.countText = countText;
  }

  /**
   * Accepts null.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static SuperAmbassadorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperAmbassadorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached and without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_super_ambassador_detais, null, false, component);
  }
}
