/*
 * Exposes the views of a location feed item: three barriers, an included follow button, a location
 * tag, a follow progress widget and three texts. It keeps two bindable inputs, a label string and
 * a filled-content model typed with BlankGeneralModel. Each input has an abstract setter and a
 * getter that reads the protected field directly. Each getter therefore returns whatever was last
 * assigned to that field, or null before any assignment.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.LocationFeedTag;
import com.miretra.android.view.widgets.follow.FollowViewProgress;

public abstract class LocationFeedBinding3 extends ViewDataBinding {
  @Bindable
  protected String mLabelText;

  /**
   * The type argument fixes the content to BlankGeneralModel, so a model with another type
   * argument does not fit this field or its setter.
   */
  @Bindable
  protected FilledContentModel<BlankGeneralModel> mFilledContent;

  @NonNull
  public final Barrier barrierOne;

  @NonNull
  public final Barrier barrierTwo;

  @NonNull
  public final Barrier barrierThree;

  /**
   * An included layout held as a nested binding; its views are reached through it.
   */
  @NonNull
  public final AmbassadorProfileBinding10 followButton;

  @NonNull
  public final LocationFeedTag locationTag;

  @NonNull
  public final FollowViewProgress followProgress;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  protected LocationFeedBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierOne, Barrier barrierTwo, Barrier barrierThree,
      AmbassadorProfileBinding10 followButton, LocationFeedTag locationTag,
      FollowViewProgress followProgress, TextView textOne, TextView textTwo, TextView textThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierOne = barrierOne;
    this.barrierTwo = barrierTwo;
    this.barrierThree = barrierThree;
    this.followButton = followButton;
    this.locationTag = locationTag;
    this.followProgress = followProgress;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  /**
   * The parameter is named text, but it is meant for mLabelText, which is the field getLabelText
   * reads.
   */
  public abstract void setLabelText(@Nullable String text);

  public abstract void setFilledContent(@Nullable
      FilledContentModel<BlankGeneralModel> filledContent);

  @Nullable
  public String getLabelText() {
    return mLabelText;
  }

  /**
   * Returns null until something assigns mFilledContent.
   */
  @Nullable
  public FilledContentModel<BlankGeneralModel> getFilledContent() {
    return mFilledContent;
  }
}
