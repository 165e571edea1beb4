/*
 * Holds a lock icon, a message layout and a message text from one layout, plus one bindable
 * locked-state value. The views are stored after the superclass records the root.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.profile.PrivateAccountLockedStateDTO;

public abstract class PrivateAccountLockedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  /**
   * lockedState has no setter here and stays null until subclass or package code assigns it.
   */
  @Bindable
  protected PrivateAccountLockedStateDTO lockedState;

  protected PrivateAccountLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lockIcon, LinearLayout messageLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockIcon = lockIcon;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
  }
}
