/*
 * Abstract data-binding base for a shareable journal card with two images, a badge, title and
 * subtitle text, a divider, a constraint barrier and a nested ProfileHeaderBinding7. The
 * constructor takes the inflated views and the nested binding from a generated subclass and stores
 * them. The protected journal title, filled content and share config fields hold the values a
 * subclass binds.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class WelroToChildBinding2 extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  /**
   * A nested binding rather than a View, so its own setters and rebinds belong to that binding.
   */
  @NonNull
  public final ProfileHeaderBinding7 stateView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  protected String journalTitle;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  protected FilledContentModel<BlankGeneralModel> filledContent;

  @Nullable
  protected WelroToChildUiConfig shareConfig;

  protected WelroToChildBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage, View dividerView, Barrier barrier,
      TextView titleText, TextView subtitleText, ProfileHeaderBinding7 stateView,
      ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.dividerView = dividerView;
    this.barrier = barrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stateView = stateView;
    this.badgeImage = badgeImage;
  }
}
