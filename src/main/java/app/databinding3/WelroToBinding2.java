/*
 * Holds the views of a content card, plus four bindable values. The views are an icon, title and
 * subtitle texts, a barrier, a ConstraintLayout root and a nested share bar binding. None of the
 * values has a setter in this class, so only subclass or package code assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class WelroToBinding2 extends ViewDataBinding {
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * shareBar is typed as the binding of an included layout, so its views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ProfileHeaderBinding7 shareBar;

  /**
   * The type argument fixes content to FilledContentModel of BlankGeneralModel. A model with
   * another type argument cannot be stored here.
   */
  @Bindable
  protected FilledContentModel<BlankGeneralModel> content;

  @Bindable
  protected WelroToChildUiConfig shareConfig;

  /**
   * count is a boxed Integer that starts as null, so unboxing it before it is set throws a
   * NullPointerException.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected String title;

  protected WelroToBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
      TextView subtitleText, ProfileHeaderBinding7 shareBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shareBar = shareBar;
  }
}
