/*
 * Keeps the avatar image and the name, subtitle and action TextViews of a club suggestion row,
 * each assigned once in the constructor, next to a protected suggestion model that has no setter
 * here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.ClubSuggestionModel;

public abstract class ClubSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  protected ClubSuggestionModel suggestion;

  /**
   * The TextView arguments are positional, so passing nameText and subtitleText in the wrong order
   * compiles but binds each to the other's field.
   */
  protected ClubSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nameText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
