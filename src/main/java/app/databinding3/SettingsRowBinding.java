/*
 * Exposes the views of a settings row layout: two included layouts as nested bindings, a frame
 * container, two RelativeLayouts, a SwitchCompat, an included loading state, and title and
 * subtitle texts. There are no bindable variables, so the switch state and the texts are set and
 * read on these fields directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class SettingsRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeItemBinding toggleRow;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding whose header views are reached through it.
   */
  @NonNull
  public final ProfileHeaderBinding profileHeader;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  /**
   * SwitchCompat holds its own checked state; this binding neither stores nor mirrors that state.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final BaseButtonImageBinding loadingState;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Nine view arguments are stored unchanged in the fields of the same name.
   */
  protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeItemBinding toggleRow, FrameLayout container, ProfileHeaderBinding profileHeader,
      RelativeLayout firstRow, RelativeLayout secondRow, SwitchCompat toggleSwitch,
      BaseButtonImageBinding loadingState, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleRow = toggleRow;
    this.container = container;
    this.profileHeader = profileHeader;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.toggleSwitch = toggleSwitch;
    this.loadingState = loadingState;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
