/*
 * Holds the views of a compliment feed card: header and footer layouts, an avatar, name and time
 * text, a divider, a RecyclerView for feed entries and an included reaction layout exposed as its
 * own binding. A title and a ComplimentGroupFeedModel are kept as protected variables for a
 * subclass, and no setters are declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel;

public abstract class ComplimentFeedBinding2 extends ViewDataBinding {
  public final Barrier topBarrier;

  public final ConstraintLayout headerLayout;

  /**
   * This is a nested binding, not a view; the reaction views inside it are reached through its own
   * fields.
   */
  public final EmojiReactionsBinding headerView;

  public final ConstraintLayout footerLayout;

  public final RecyclerView feedList;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final View dividerView;

  public final TextView timeText;

  @Nullable
  protected String title;

  @Nullable
  protected ComplimentGroupFeedModel feedModel;

  protected ComplimentFeedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      EmojiReactionsBinding headerView, ImageView avatarImage, View dividerView,
      RecyclerView feedList, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.headerView = headerView;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.feedList = feedList;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
