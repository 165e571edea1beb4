/*
 * Abstract binding for the welcome bottom sheet layout. The constructor stores eleven views (a
 * button, four images, a scroll view and five texts) after passing the component, root and local
 * field count to ViewDataBinding. The static inflate methods create the concrete binding from the
 * bottom_sheet_three_o_welcome layout, and callers then supply the welcome data through
 * setWelcomeInfo.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.WelcomeInfoResponse3_0;

public abstract class WelcomeBottomSheetBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ScrollView scrollView;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView footerText;

  public final TextView subtitleText;

  public final TextView captionText;

  protected WelcomeInfoResponse3_0 mWelcomeInfo;

  protected WelcomeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ScrollView scrollView, TextView titleText, TextView bodyText,
      TextView footerText, TextView subtitleText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  /**
   * Abstract, so the concrete binding returned by inflate decides how this data reaches the views.
   */
  public abstract void setWelcomeInfo(WelcomeInfoResponse3_0 welcomeInfo);

  /**
   * Uses the app-wide default binding component.
   */
  public static WelcomeBottomSheetBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBottomSheetBinding inflate(
      LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller places binding.getRoot()
    // itself; the cast fails if the layout maps to another binding class.
    return (WelcomeBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_three_o_welcome, null, false, component);
  }
}
