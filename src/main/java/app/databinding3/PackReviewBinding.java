/*
 * Abstract data-binding base for a pack review layout, exposing an icon, a divider view and three
 * text views as public final fields that are set once in the constructor, after ViewDataBinding
 * receives the component, root and local field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.conversations.PackReview;

public abstract class PackReviewBinding extends ViewDataBinding {

  public final ImageView icon;
  public final View divider;
  public final TextView title;
  public final TextView subtitle;
  public final TextView caption;

  /**
   * Review model slot for subclasses; this class never reads or assigns it.
   */
  protected PackReview mReview;

  protected PackReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View divider, TextView title,
      TextView subtitle, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }
}
