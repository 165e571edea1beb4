/*
 * Wraps a single title TextView for a tab item layout and provides static inflate methods. The
 * one-argument form passes the default binding component to the two-argument form, which inflates
 * the layout with no parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class ListenTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  protected ListenTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static ListenTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListenTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached, so the caller must place it, for example as a tab's
    // custom view.
    return (ListenTabItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_listen_tab, null, false, component);
  }
}
