/*
 * Binds a content card made of a header area, a cover image, a RecyclerView list, four text views,
 * two dividers and a nested EmojiReactionsBinding. It keeps two bindable values, a title string
 * and a FilledContentModel typed to BlankGeneralModel. The constructor takes eleven view arguments
 * in a fixed order and stores each once, and no setter or inflate method is declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class FilledContentBinding5 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * This is a nested binding, not a View, so the reactions row is a layout of its own reached
   * through this object.
   */
  @NonNull
  public final EmojiReactionsBinding emojiReactions;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected String mTitle;

  /**
   * The generic argument fixes the model's item type to BlankGeneralModel, so a model with another
   * type parameter will not compile against this field.
   */
  @Bindable
  protected FilledContentModel<BlankGeneralModel> mContent;

  /**
   * divider and bottomDivider share the View type, and the four TextViews share theirs, so only
   * argument position decides which view lands in which field.
   */
  protected FilledContentBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout headerLayout, EmojiReactionsBinding emojiReactions,
      ImageView coverImage, View divider, RecyclerView list, TextView titleText,
      TextView subtitleText, TextView actionText, TextView footerText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerLayout = headerLayout;
    this.emojiReactions = emojiReactions;
    this.coverImage = coverImage;
    this.divider = divider;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.bottomDivider = bottomDivider;
  }
}
