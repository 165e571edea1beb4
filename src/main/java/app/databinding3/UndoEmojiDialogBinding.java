/*
 * Binds the dialog_undo_emoji layout: a LinearLayoutCompat container and four TextViews for emoji,
 * title, subtitle and action. No values are bindable, so callers inflate it and fill the texts and
 * the action's click listener directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class UndoEmojiDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView emojiText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * There are four consecutive TextView arguments, so position alone decides which becomes
   * emojiText, titleText, subtitleText or actionText.
   */
  protected UndoEmojiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, TextView emojiText, TextView titleText, TextView subtitleText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emojiText = emojiText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @NonNull
  public static UndoEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndoEmojiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached to any parent, so the caller sets it as the dialog's content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_undo_emoji, null, false, component);
  }
}
