/*
 * Binding for the action filled image bottom sheet layout: a button, an image inside a card, and
 * title and subtitle texts, plus two variables, the sheet's builder and the sheet itself. A
 * subclass implements the two setters. inflate creates the layout with no parent, so the sheet
 * must attach getRoot() itself.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.utils.ActionFilledImageBottomSheet;

public abstract class ActionFilledImageSheetBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CardView imageCard;

  public final ImageView sheetImage;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Null until a subclass assigns it; setSheetAction is the public way to supply it.
   */
  protected ActionFilledImageBottomSheet.ActionFilledImageBuilder sheetAction;

  protected ActionFilledImageBottomSheet sheet;

  protected ActionFilledImageSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView imageCard, ImageView sheetImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.imageCard = imageCard;
    this.sheetImage = sheetImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setSheetAction(ActionFilledImageBottomSheet.ActionFilledImageBuilder sheetAction);

  public abstract void setSheet(ActionFilledImageBottomSheet sheet);

  public static ActionFilledImageSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a component explicitly. With a null parent the layout params of the
   * XML root are not resolved against a parent, and false keeps the returned view unattached.
   */
  @Deprecated
  public static ActionFilledImageSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActionFilledImageSheetBinding>inflateInternal(inflater, com.miretra.android.R.layout.action_filled_image_bottom_sheet, null, false, component);
  }
}
