/*
 * Declares the view holder for the follow-with-note layout: two non-null text views and a nullable
 * model that a subclass writes into them. Callers inflate it through either static method, which
 * builds the concrete binding for Layouts.FOLLOW_NOTE, then call setModel to fill the views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.resources.Layouts;

import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateModel;

public abstract class FollowNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView ctaTextView;

  @NonNull
  public final TextView textNoteView;

  @Nullable
  @Bindable
  protected FollowWithNoteTemplateModel model;

  protected FollowNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ctaTextView, TextView textNoteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaTextView = ctaTextView;
    this.textNoteView = textNoteView;
  }

  /**
   * Implementations store the model and schedule the views to be refreshed from it; null is
   * allowed.
   */
  public abstract void setModel(@Nullable FollowWithNoteTemplateModel model);

  @NonNull
  public static FollowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<FollowNoteBinding>inflateInternal(inflater, Layouts.FOLLOW_NOTE, null, false, component);
  }
}
