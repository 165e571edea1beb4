/*
 * Abstract binding for an emoji reaction strip. The constructor stores a container, a LinearLayout
 * row, three ImageView slots and a count TextView. The emoji list and a label are nullable layout
 * variables set through abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.EmojiData;

import java.util.List;

public abstract class EmojiReactionsBinding extends ViewDataBinding {

  protected EmojiReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout emojiRow, ImageView firstEmoji, ImageView secondEmoji,
      ImageView thirdEmoji, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emojiRow = emojiRow;
    this.firstEmoji = firstEmoji;
    this.secondEmoji = secondEmoji;
    this.thirdEmoji = thirdEmoji;
    this.countText = countText;
  }

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout emojiRow;

  /**
   * The layout has exactly three image slots, fixed at construction, whatever the size of mEmojis.
   */
  @NonNull
  public final ImageView firstEmoji;

  @NonNull
  public final ImageView secondEmoji;

  @NonNull
  public final ImageView thirdEmoji;

  @NonNull
  public final TextView countText;

  @Nullable
  protected List<EmojiData> mEmojis;

  @Nullable
  protected String mLabel;

  public abstract void setLabel(@Nullable String label);

  /**
   * setEmojis accepts null as well as a list, matching the nullable field.
   */
  public abstract void setEmojis(@Nullable List<EmojiData> emojis);
}
