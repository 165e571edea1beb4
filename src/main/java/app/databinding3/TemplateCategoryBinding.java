/*
 * Binds a template category label: one TextView plus a TemplateCategory variable that the abstract
 * setter writes and getTemplateCategory reads back, null until set.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.comment.TemplateCategory;

public abstract class TemplateCategoryBinding extends ViewDataBinding {
  public final TextView titleText;

  protected TemplateCategory templateCategory;

  protected TemplateCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setTemplateCategory(TemplateCategory templateCategory);

  public TemplateCategory getTemplateCategory() {
    return templateCategory;
  }
}
