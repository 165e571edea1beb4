/*
 * Binds a recommendation item: title, subtitle, time, rating and price AppCompatTextViews, an
 * icon, and a LinearLayoutCompat for tags, together with a ConstraintLayout. View references are
 * final and set once in the constructor, and the RecommendationsModel reaches the binding through
 * the abstract setRecommendations.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RecommendationsModel;

public abstract class RecommendationsBinding2 extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ConstraintLayout container;

  public final ImageView iconView;

  /**
   * A plain linear container rather than a list, so any child views are added to it or removed
   * from it directly.
   */
  public final LinearLayoutCompat tagsLayout;

  public final AppCompatTextView timeText;

  public final AppCompatTextView ratingText;

  public final AppCompatTextView priceText;

  protected RecommendationsModel recommendations;

  protected RecommendationsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout container,
      ImageView iconView, LinearLayoutCompat tagsLayout, AppCompatTextView timeText,
      AppCompatTextView ratingText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.iconView = iconView;
    this.tagsLayout = tagsLayout;
    this.timeText = timeText;
    this.ratingText = ratingText;
    this.priceText = priceText;
  }

  /**
   * A concrete subclass supplies the body that stores the model.
   */
  public abstract void setRecommendations(RecommendationsModel recommendations);
}
