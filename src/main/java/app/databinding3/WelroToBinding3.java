/*
 * Abstract binding for a card layout with a preview image, a close image, header and subtitle
 * texts, a Barrier and an included card binding. Five protected variables hold a title string, a
 * FilledContentModel of BlankGeneralModel, a Drawable icon, a child UI config and a sticker card
 * decorator. None of them has a setter declared here.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.flow.shareable.ui.WelroToStickerHolder.StickerCardDecorator;

public abstract class WelroToBinding3 extends ViewDataBinding {
  public final Barrier barrier;

  public final ImageView previewImage;

  public final TextView headerText;

  public final TextView subtitleText;

  /**
   * A nested binding rather than a View, so the card's views are reached through shareCard's own
   * fields.
   */
  public final ProfileHeaderBinding7 shareCard;

  public final ImageView closeImage;

  protected String shareTitle;

  protected FilledContentModel<BlankGeneralModel> filledContent;

  protected Drawable iconDrawable;

  protected WelroToChildUiConfig shareChildConfig;

  protected StickerCardDecorator shareOption;

  protected WelroToBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView previewImage, TextView headerText, TextView subtitleText,
      ProfileHeaderBinding7 shareCard, ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.previewImage = previewImage;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.shareCard = shareCard;
    this.closeImage = closeImage;
  }
}
