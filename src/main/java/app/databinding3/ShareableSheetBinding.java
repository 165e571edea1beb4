/*
 * Holds the views of a share sheet and one bindable view model. The views include a header
 * divider, a select checkbox, top and bottom layouts, a send button, an image carousel, a scroll
 * view, a title and a frame container. A toolbar binding from an included layout is held as well.
 * The constructor stores each located view after the superclass records the root.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.shareable.vm.ShareableViewModel;
import com.miretra.android.lwcommonui.view.BottomOnlyFadeScrollView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class ShareableSheetBinding extends ViewDataBinding {
  @NonNull
  public final View headerDivider;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button sendButton;

  /**
   * carouselView has the imported DiscreteScrollView type, so its item and scroll methods are
   * called on this field directly rather than through RecyclerView casts.
   */
  @NonNull
  public final DiscreteScrollView carouselView;

  @NonNull
  public final BottomOnlyFadeScrollView svShareableImg;

  /**
   * toolbar holds an included layout's binding, not a View. Reach its views through that
   * binding's own fields.
   */
  @NonNull
  public final BaseButtonImageBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * shareViewModel has no setter in this class, so only subclass or package code can assign it,
   * and the layout sees null until then.
   */
  @Bindable
  protected ShareableViewModel shareViewModel;

  /**
   * Parameters are assigned in declared order. topLayout and bottomLayout are both
   * ConstraintLayout, so swapping them would still compile and bind the wrong views.
   */
  protected ShareableSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, CheckBox selectCheckBox, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, Button sendButton, DiscreteScrollView carouselView,
      BottomOnlyFadeScrollView svShareableImg, BaseButtonImageBinding toolbar, TextView titleText,
      FrameLayout containerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.selectCheckBox = selectCheckBox;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.sendButton = sendButton;
    this.carouselView = carouselView;
    this.svShareableImg = svShareableImg;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.containerFrame = containerFrame;
  }
}
