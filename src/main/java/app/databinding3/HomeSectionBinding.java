/*
 * Binds a home section layout centred on a ViewPager2 with two side frames, an image, and optional
 * coach-mark, bottom-bar and tab views. It carries four bindable values, a loading flag, an
 * answered-by wrapper, a label and a coach mark, each set through an abstract setter. The three
 * optional views are accepted as nullable, so callers must null-check them before use.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.data.model.CoachMark;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class HomeSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @Nullable
  public final CoachMarkBinding2 coachMarkBinding;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView imageView;

  /**
   * Also nullable; its included layout's views are reachable only when it is present.
   */
  @Nullable
  public final AnsweredByBinding bottomBar;

  @Nullable
  public final TabLayout tabs;

  @Bindable
  protected Boolean loading;

  /**
   * Generic over BlankGeneralModel, so the wrapper's payload type is fixed for this layout.
   */
  @Bindable
  protected CreateWithAnsweredBy<BlankGeneralModel> answeredBy;

  @Bindable
  protected String label;

  @Bindable
  protected CoachMark coachMark;

  protected HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      CoachMarkBinding2 coachMarkBinding, ViewPager2 pager, FrameLayout leftFrame,
      FrameLayout rightFrame, ImageView imageView, AnsweredByBinding bottomBar, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.coachMarkBinding = coachMarkBinding;
    this.pager = pager;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.imageView = imageView;
    this.bottomBar = bottomBar;
    this.tabs = tabs;
  }

  /**
   * Takes a boxed Boolean, so null is accepted besides true and false; how null shows is up to the
   * implementing subclass.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setAnsweredBy(
      @Nullable CreateWithAnsweredBy<BlankGeneralModel> answeredBy);

  public abstract void setLabel(@Nullable String label);

  public abstract void setCoachMark(@Nullable CoachMark coachMark);
}
