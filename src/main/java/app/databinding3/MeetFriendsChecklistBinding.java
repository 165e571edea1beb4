/*
 * Binds a checklist screen with a divider, a next button, a progress bar, two constraint
 * containers, a recycler list, a nested button-image binding and a subtitle. The one bindable
 * value is a MeetFriendsChecklistViewModel, passed through setViewModel, and the list still needs
 * its adapter set by code.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;
import com.miretra.android.flow.recommendation.vm.MeetFriendsChecklistViewModel;

public abstract class MeetFriendsChecklistBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView checklist;

  /**
   * Nested binding for one included layout, separate from any rows the checklist RecyclerView's
   * adapter creates.
   */
  @NonNull
  public final BaseButtonImageBinding checklistItem;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected MeetFriendsChecklistViewModel viewModel;

  /**
   * contentLayout and listLayout are both ConstraintLayouts, so only the argument order keeps them
   * apart.
   */
  protected MeetFriendsChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Button nextButton, ConstraintLayout contentLayout, ProgressBar progressBar,
      ConstraintLayout listLayout, RecyclerView checklist, BaseButtonImageBinding checklistItem,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nextButton = nextButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.listLayout = listLayout;
    this.checklist = checklist;
    this.checklistItem = checklistItem;
    this.subtitleText = subtitleText;
  }

  /**
   * Accepts null; the implementing subclass decides how a cleared view model affects the views.
   */
  public abstract void setViewModel(@Nullable MeetFriendsChecklistViewModel viewModel);
}
