/*
 * Abstract binding for an onboarding checklist screen. The constructor stores an overlay, a
 * checkbox, a submit button, a progress bar, a content layout, an option list, an included header
 * binding and a message TextView. Its one layout variable is an OBChecklistViewModel, read back
 * through getViewModel and written through the abstract setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.flow.onboarding.ui.vm.OBChecklistViewModel;

public abstract class OnboardingBinding2 extends ViewDataBinding {

  protected OnboardingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, CheckBox selectBox, Button submitButton, ProgressBar progressBar,
      ConstraintLayout contentLayout, RecyclerView optionList,
      BaseButtonImageBinding headerView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.selectBox = selectBox;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.optionList = optionList;
    this.headerView = headerView;
    this.messageText = messageText;
  }

  @NonNull
  public final View overlay;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView optionList;

  /**
   * headerView has type BaseButtonImageBinding, the same type used for actionView and headerView
   * in other bindings in this package, not a plain View.
   */
  @NonNull
  public final BaseButtonImageBinding headerView;

  @NonNull
  public final TextView messageText;

  @Nullable
  protected OBChecklistViewModel mViewModel;

  /**
   * Returns the field directly, so the result is null until a value has been stored in mViewModel.
   */
  @Nullable
  public OBChecklistViewModel getViewModel() { return mViewModel; }

  public abstract void setViewModel(@Nullable OBChecklistViewModel viewModel);
}
