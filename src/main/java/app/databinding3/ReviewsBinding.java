/*
 * Holds the views of a reviews block (two barriers, content and footer layouts, an avatar, a
 * review list, and rating, count and date texts) along with a Reviews variable. Only the
 * constructor is declared, so filling the texts and giving the list an adapter are not done in
 * this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.data.model.conversations.Reviews;

public abstract class ReviewsBinding extends ViewDataBinding {
  /**
   * Barriers follow the edges of the views they reference and are not drawn.
   */
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final ImageView avatarImage;

  public final RecyclerView reviewList;

  public final TextView titleText;

  public final TextView ratingText;

  public final TextView countText;

  public final TextView dateText;

  /**
   * Has no accessor here, so only subclasses and the package can reach it.
   */
  protected Reviews mReviews;

  protected ReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, ImageView avatarImage, RecyclerView reviewList,
      TextView titleText, TextView ratingText, TextView countText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.reviewList = reviewList;
    this.titleText = titleText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.dateText = dateText;
  }
}
