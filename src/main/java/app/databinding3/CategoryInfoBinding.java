/*
 * Abstract data-binding base for a category info layout: the constructor passes the binding
 * component, root and local field count to ViewDataBinding, then keeps the container, tags layout
 * and two text views as public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.CategoryInfoModel;

public abstract class CategoryInfoBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final LinearLayout tagsLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * Category model slot for subclasses; nothing in this class assigns or reads it, so it stays
   * null until a subclass sets it.
   */
  protected CategoryInfoModel mCategoryInfo;

  protected CategoryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LinearLayout tagsLayout,
      TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
