/*
 * Keeps eight child references for a shareable card, passed by position and stored unchanged: an
 * overlay, a card layout, a divider, a preview image, title and subtitle TextViews, the share
 * action and a close icon. Three nullable layout variables hold a title, a FilledContentModel of
 * BlankGeneralModel and a WelroToChildUiConfig. No setters for them are declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.lwcore.model.BlankGeneralModel;

/**
 * Binding for a shareable card. shareAction is a ProfileHeaderBinding7, not a plain button.
 */
public abstract class ShareableBinding extends ViewDataBinding {

  /**
   * overlay and dividerView are both plain View, and previewImage and closeIcon are both
   * ImageView, so either pair can be swapped in a call without a compile error.
   */
  protected ShareableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, ConstraintLayout cardLayout, View dividerView, ImageView previewImage,
      TextView titleText, TextView subtitleText, ProfileHeaderBinding7 shareAction, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.cardLayout = cardLayout;
    this.dividerView = dividerView;
    this.previewImage = previewImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shareAction = shareAction;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public final View overlay;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProfileHeaderBinding7 shareAction;

  @NonNull
  public final ImageView closeIcon;

  @Nullable
  protected String mTitle;

  @Nullable
  protected FilledContentModel<BlankGeneralModel> mContent;

  @Nullable
  protected WelroToChildUiConfig mShareConfig;
}
