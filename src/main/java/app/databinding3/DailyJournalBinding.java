/*
 * Holds references to the views of a journal screen: four barriers, header and title texts, icons,
 * an animation view, a list and two included sections, plus three protected data fields. It
 * declares no setters or logic. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and stores each view in a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class DailyJournalBinding extends ViewDataBinding {
  /**
   * The filled content, journal add response and date label fields have no setters here, so a
   * subclass or code in this package must assign them.
   */
  protected FilledContentModel<BlankGeneralModel> mFilledContent;

  protected JournalAddResponseModel mJournalAddResponse;

  protected String mDateLabel;

  /**
   * Barriers are ConstraintLayout helpers whose position follows the farthest edge of the views
   * they reference, so views constrained to them move as those views change size.
   */
  public final Barrier barrierTop;

  public final Barrier barrierBottom;

  public final Barrier barrierMid;

  public final Barrier barrierEnd;

  public final ConstraintLayout rootLayout;

  public final ImageView headerImage;

  public final TextView headerText;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the group
   * references.
   */
  public final Group contentGroup;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView closeIcon;

  public final LottieAnimationView animationView;

  public final ClubLocationBinding toolbar;

  public final AmbassadorBinding2 emptyState;

  public final RecyclerView entriesList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView countText;

  protected DailyJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, Barrier barrierBottom, Barrier barrierMid, Barrier barrierEnd,
      ConstraintLayout rootLayout, ImageView headerImage, TextView headerText, Group contentGroup,
      ImageView leftIcon, ImageView rightIcon, ImageView closeIcon,
      LottieAnimationView animationView, ClubLocationBinding toolbar,
      AmbassadorBinding2 emptyState, RecyclerView entriesList, TextView titleText,
      TextView subtitleText, TextView dateText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.barrierMid = barrierMid;
    this.barrierEnd = barrierEnd;
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.headerText = headerText;
    this.contentGroup = contentGroup;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.animationView = animationView;
    this.toolbar = toolbar;
    this.emptyState = emptyState;
    this.entriesList = entriesList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
  }
}
