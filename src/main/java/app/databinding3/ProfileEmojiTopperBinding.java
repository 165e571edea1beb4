/*
 * Abstract binding for the profile emoji topper layout. It keeps an EmojisLayout, an ImageView and
 * a name TextView, and holds a nullable emoji entry and emoji name as layout variables. The
 * three-argument inflate delegates to the four-argument form with the default
 * DataBindingComponent, which inflates layout_profile_emoji_topper against the given parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse;
import com.miretra.android.view.widgets.EmojisLayout;

public abstract class ProfileEmojiTopperBinding extends ViewDataBinding {

  protected ProfileEmojiTopperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojisLayout emojisLayout, ImageView emojiImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojisLayout = emojisLayout;
    this.emojiImage = emojiImage;
    this.nameText = nameText;
  }

  @NonNull
  public final EmojisLayout emojisLayout;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final TextView nameText;

  @Nullable
  protected EmojiListResponse.Data mEmoji;

  @Nullable
  protected String mEmojiName;

  public abstract void setEmoji(@Nullable EmojiListResponse.Data emoji);

  /**
   * Returns mEmoji as stored; it is null while nothing has been assigned to the field.
   */
  @Nullable
  public EmojiListResponse.Data getEmoji() {
    return mEmoji;
  }

  public abstract void setEmojiName(@Nullable String emojiName);

  @NonNull
  public static ProfileEmojiTopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; when it is true the inflated view is added to
    // root, which must then be non-null for LayoutInflater to attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument form supplies the default component instead of taking
   * one.
   */
  @Deprecated
  @NonNull
  public static ProfileEmojiTopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileEmojiTopperBinding>inflateInternal(inflater, com.miretra.android.R.layout.layout_profile_emoji_topper, root, attachToRoot, component);
  }
}
