/*
 * Holds a recommendations block with an action button, a title, a content container and a
 * description text, bound to one RecommendationsModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RecommendationsModel;

public abstract class RecommendationsBinding4 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * No setter is declared in this class, so the model is assigned through the protected field by a
   * subclass or package code.
   */
  @Bindable
  protected RecommendationsModel recommendations;

  /**
   * titleText and descriptionText are both TextViews, so their order in the arguments decides
   * which field gets which view.
   */
  protected RecommendationsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, LinearLayout contentLayout,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
  }
}
