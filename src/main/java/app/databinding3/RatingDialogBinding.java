/*
 * Typed holder for the dialog_rating_bottom layout: a root, an icon, a BaseRatingBar, a title and
 * a submit text are kept from construction, inflate builds an instance with no parent, and a
 * RatingDialog variable is set through an abstract setter.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.RatingDialog;
import com.willy.ratingbar.BaseRatingBar;

public abstract class RatingDialogBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView icon;

  public final BaseRatingBar ratingBar;

  public final TextView titleText;

  public final TextView submitText;

  /**
   * There is no getter, so once set the RatingDialog cannot be read back through this class's
   * public methods.
   */
  protected RatingDialog mRatingDialog;

  protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, BaseRatingBar ratingBar, TextView titleText,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.submitText = submitText;
  }

  public static RatingDialogBinding inflate(LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDialogBinding inflate(LayoutInflater inflater, Object component) {
    // The root is returned unattached, so the dialog or sheet must take it as its content.
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.dialog_rating_bottom, null, false, component);
  }

  public abstract void setRatingDialog(RatingDialog ratingDialog);
}
