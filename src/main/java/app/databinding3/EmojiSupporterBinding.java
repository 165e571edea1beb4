/*
 * Binds one emoji supporter row made of an avatar, a title and an EmojisLayout, with a supporter
 * name and an EmojiListResponse.Data as variables. The abstract setters are how this class exposes
 * changes to those variables. The static inflate pair creates the row from
 * item_emoji_supporter_layout.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse;
import com.miretra.android.view.widgets.EmojisLayout;

public abstract class EmojiSupporterBinding extends ViewDataBinding {
  public final EmojisLayout emojiContainer;

  public final ImageView avatarView;

  public final TextView titleText;

  protected String supporterName;

  protected EmojiListResponse.Data emojiData;

  protected EmojiSupporterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojisLayout emojiContainer, ImageView avatarView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiContainer = emojiContainer;
    this.avatarView = avatarView;
    this.titleText = titleText;
  }

  /**
   * Abstract, so a concrete subclass decides how a new name reaches the views.
   */
  public abstract void setSupporterName(String supporterName);

  public abstract void setEmojiData(EmojiListResponse.Data emojiData);

  public static EmojiSupporterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiSupporterBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent and left unattached, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_emoji_supporter_layout, null,
        false, component);
  }
}
