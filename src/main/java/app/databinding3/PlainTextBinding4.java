/*
 * Holds an icon and a message text for a plain-text message row. It also declares two bindable
 * values, a raw text string and a PlainTextModel, which a concrete subclass binds onto those
 * views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.PlainTextModel;

public abstract class PlainTextBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
  @Bindable
  protected String text;

  @Bindable
  protected PlainTextModel plainText;

  protected PlainTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.messageText = messageText;
  }
}
