/*
 * Abstract binding for the recent conversation list layout. It keeps eighteen final fields, three
 * of them included bindings, and offers static inflate methods that build the binding from that
 * layout. Both methods end in inflateInternal, which inflates the layout without a parent and
 * returns the ViewDataBinding built for it, cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;
import com.miretra.android.R;

public abstract class ScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed NoDataBinding; ScreenBinding fills it with the layout_snackbar_dm include from slot 5.
   */
  @NonNull
  public final NoDataBinding noDataBinding;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * Typed CardBaseBinding; ScreenBinding fills it with the layout_no_data include from slot 4.
   */
  @NonNull
  public final CardBaseBinding toolbarBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final StateBaseBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  /**
   * A ViewFlipper shows one of its children at a time.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Each argument is stored unchanged in the field of the same name.
   */
  protected ScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, ConstraintLayout contentRoot,
      ConstraintLayout bodyLayout, FrameLayout contentFrame, NoDataBinding noDataBinding,
      LinearLayout buttonBar, CardBaseBinding toolbarBinding, ProgressBar progressBar,
      RelativeLayout messageLayout, LinearLayout listContainer, RecyclerView recyclerView,
      SearchView searchView, StateBaseBinding toolbar, TextView titleText, TextView subtitleText,
      TextView emptyText, ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentRoot = contentRoot;
    this.bodyLayout = bodyLayout;
    this.contentFrame = contentFrame;
    this.noDataBinding = noDataBinding;
    this.buttonBar = buttonBar;
    this.toolbarBinding = toolbarBinding;
    this.progressBar = progressBar;
    this.messageLayout = messageLayout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static ScreenBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default binding component, the one registered with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToParent false, the returned root is not added to any view
    // group, so the caller attaches it; the cast fails with ClassCastException if the layout's
    // binding is not a ScreenBaseBinding.
    return (ScreenBaseBinding)inflateInternal(inflater, R.layout.fragment_recent_conversation_list, null, false, bindingComponent);
  }
}
