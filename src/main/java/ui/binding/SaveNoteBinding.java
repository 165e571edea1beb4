/*
 * Declares the save-note result view: eight non-null views plus a bindable SaveNoteAPIResponse
 * whose header, sub-header, note text, CTA text and icon the concrete binding displays. Callers
 * inflate it through Layouts.SAVE_NOTE and then hand it a response with setResponse. The close
 * button and root layout are exposed for the caller's own handling.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.resources.Layouts;

import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse;

public abstract class SaveNoteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView subHeaderText;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView headerText;

  /**
   * This field is protected, so outside code changes it through setResponse, which also refreshes
   * the views.
   */
  @Bindable
  protected SaveNoteAPIResponse response;

  protected SaveNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView closeButton, ImageView imageView,
      CoordinatorLayout coordinatorLayout, TextView subHeaderText, TextView ctaText,
      TextView noteText, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.coordinatorLayout = coordinatorLayout;
    this.subHeaderText = subHeaderText;
    this.ctaText = ctaText;
    this.noteText = noteText;
    this.headerText = headerText;
  }

  /**
   * Implementations store the response, mark it dirty and request a rebind; a null response passes
   * null to every bound view.
   */
  public abstract void setResponse(@Nullable SaveNoteAPIResponse response);

  @NonNull
  public static SaveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the caller adds the
    // returned root.
    return ViewDataBinding.<SaveNoteBinding>inflateInternal(inflater, Layouts.SAVE_NOTE, null, false, component);
  }
}
