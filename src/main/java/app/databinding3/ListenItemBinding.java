/*
 * Holds the play button, more button, artwork and two text views of a list item, and can inflate
 * that item's layout with data binding. The ListenItem it shows is set through an abstract setter
 * that a subclass implements.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.listen.ListenItem;

public abstract class ListenItemBinding extends ViewDataBinding {
  public final Button playButton;

  public final ImageView artworkImage;

  public final TextView titleText;

  public final TextView artistText;

  public final AppCompatImageButton moreButton;

  @Nullable
  protected ListenItem item;

  protected ListenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button playButton, AppCompatImageButton moreButton, ImageView artworkImage,
      TextView titleText, TextView artistText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.moreButton = moreButton;
    this.artworkImage = artworkImage;
    this.titleText = titleText;
    this.artistText = artistText;
  }

  public static ListenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default binding component, which is null when none has been registered.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListenItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_listener_layout with no parent and without attaching it, so the caller must
    // add the returned binding's root to a container itself. With no parent, the root's layout_
    // attributes are not turned into layout params at inflation.
    return ViewDataBinding.<ListenItemBinding>inflateInternal(inflater, com.miretra.android.R.layout.item_listener_layout, null, false, component);
  }

  public abstract void setItem(@Nullable ListenItem item);
}
