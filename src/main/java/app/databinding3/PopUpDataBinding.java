/*
 * Binds a pop-up dialog built from an RCPopUpDataModel.Data: title and body text, an image,
 * primary and secondary button texts, and a RelativeLayout container. The data is handed over
 * through the abstract setPopUpData, and the static inflate pair builds the view tree from
 * dialog_meet_friends_education.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.remoteConfigModel.RCPopUpDataModel;

public abstract class PopUpDataBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView imageView;

  public final RelativeLayout container;

  public final TextView bodyText;

  public final TextView primaryButton;

  public final TextView secondaryButton;

  protected RCPopUpDataModel.Data popUpData;

  protected PopUpDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView imageView, RelativeLayout container, TextView bodyText,
      TextView primaryButton, TextView secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageView = imageView;
    this.container = container;
    this.bodyText = bodyText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Each call replaces the bound data; the concrete subclass defines how and when the views
   * reflect it.
   */
  public abstract void setPopUpData(RCPopUpDataModel.Data popUpData);

  public static PopUpDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopUpDataBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated without a parent, so the caller must give the root to a dialog itself, for example
    // through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_meet_friends_education, null,
        false, component);
  }
}
