package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.RemindToFillPromptModel;

/**
 * Abstract binding for the remind-to-fill prompt card (remind_to_fill_prompt): line1 shows the
 * prompt message, line2 the user's name, statusLabel the sent text or call to action, and action
 * is the included profile panel. RemindToFillPromptBinding implements the setters.
 */
public abstract class RemindPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final AmbassadorBinding2 action;

  /**
   * The subtitle set through setSubtitle; it is passed on to the action panel's label.
   */
  @Bindable
  protected String message;

  @Bindable
  protected RemindToFillPromptModel prompt;

  protected RemindPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView line1, TextView line2, TextView statusLabel, AmbassadorBinding2 action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.statusLabel = statusLabel;
    this.action = action;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPrompt(@Nullable RemindToFillPromptModel prompt);
}
