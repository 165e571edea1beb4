/*
 * Binds a learn-more details screen made of a root ConstraintLayout, a NestedScrollView, the
 * binding of an included state layout, and a description TextView. The item details model is
 * written through the abstract setItemDetails. The static inflate methods build the binding from
 * learn_more_details_layout, and the one-argument form delegates to the two-argument form.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.appdata.dto.response.onboarding.ItemDetailsModel;

public abstract class LearnMoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * An included layout's binding, not a View; that layout's own views hang off this object.
   */
  @NonNull
  public final StateBaseBinding stateLayout;

  @NonNull
  public final TextView descriptionText;

  protected ItemDetailsModel itemDetails;

  protected LearnMoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, NestedScrollView scrollView, StateBaseBinding stateLayout,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.descriptionText = descriptionText;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null.
   */
  public abstract void setItemDetails(@Nullable ItemDetailsModel itemDetails);

  @NonNull
  public static LearnMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LearnMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // its container; the cast fails if the layout maps to another binding class.
    return (LearnMoreDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.learn_more_details_layout, null, false, bindingComponent);
  }
}
