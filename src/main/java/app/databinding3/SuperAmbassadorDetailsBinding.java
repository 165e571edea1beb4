/*
 * Binds the screen inflated from fragment_super_ambassador_detais. Callers obtain it through the
 * one-argument inflate, which passes the default DataBindingComponent to the deprecated overload
 * and on to ViewDataBinding.inflateInternal, and then set the subtitle through setSubtitle. The
 * view fields are assigned once in the constructor and never change, while no method here sets or
 * reads mFlowHandler.
 */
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
 * Detail screen views: action button, header, loading bar, a nested ProfileHeaderBinding, a recyclerPerks,
 * an empty-state layout and several text fields. It has two bindable values, subtitle and
 * mFlowHandler.
 */
public abstract class SuperAmbassadorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCta1;

  /**
   * This field is typed as a TextView, unlike btnCta1 which is a Button, so the two cannot be
   * handled through one Button reference.
   */
  @NonNull
  public final TextView btnCta2;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Despite its name this field is a nested ProfileHeaderBinding, not a View, so its views are
   * reached through that binding.
   */
  @NonNull
  public final ProfileHeaderBinding loadingState;

  /**
   * This class only holds the reference, so the adapter and layout manager are set by callers.
   */
  @NonNull
  public final RecyclerView recyclerPerks;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView txtAmbassadorPerksTitle;

  @NonNull
  public final TextView txtBadgeNote;

  @Bindable
  protected String mSubtitle;

  /**
   * This value is bindable yet has no setter in this class, so only a concrete subclass can assign
   * it.
   */
  @Bindable
  protected AmbassadorUsecase.AmbassadorScreenData mFlowHandler;

  /**
   * nameText, roleText, txtAmbassadorPerksTitle and txtBadgeNote are consecutive TextView arguments, so only
   * position maps each one to its view.
   */
  protected SuperAmbassadorDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCta1, TextView btnCta2, LinearLayout headerLayout,
      ProgressBar loadingBar, ProfileHeaderBinding loadingState, RecyclerView recyclerPerks,
      RelativeLayout emptyLayout, TextView nameText, TextView roleText, TextView txtAmbassadorPerksTitle,
      TextView txtBadgeNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta1 = btnCta1;
    this.btnCta2 = btnCta2;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.loadingState = loadingState;
    this.recyclerPerks = recyclerPerks;
    this.emptyLayout = emptyLayout;
    this.nameText = nameText;
    this.roleText = roleText;
    this.txtAmbassadorPerksTitle = txtAmbassadorPerksTitle;
    this.txtBadgeNote = txtBadgeNote;
  }

  /**
   * Abstract, so the concrete subclass decides how the subtitle reaches the views; null is
   * allowed.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static SuperAmbassadorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the non-deprecated entry point, and the default component it passes may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperAmbassadorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root detached, so the caller places it, for
    // example as a fragment's content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_super_ambassador_detais, null, false, component);
  }
}
