/*
 * Binds a feed header layout consisting of one title text view and carries a bindable
 * FeedHeaderDto; with no setter or inflate method here, both the instance and the value come from
 * a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.FeedHeaderDto;

public abstract class FeedHeaderBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected FeedHeaderDto feedHeader;

  protected FeedHeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
