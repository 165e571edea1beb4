/*
 * Binds a template-category item: a linear-layout root that wraps one title text.
 * setTemplateCategory stores the category, marks bit 0x1 and requests a rebind. executeBindings
 * then reads the title and the selected flag and applies both to the text view: the text through
 * the stock text adapter and the style through AppBindingKt.setCategoryStyle. No sub-properties
 * are observed, so changes inside the category object appear only after the setter or
 * invalidateAll runs again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.comment.TemplateCategory;

import app.binding.AppBindingKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TemplateCategoryBinding2 extends TemplateCategoryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No views need an id lookup. mapBindings fills slot 1 from the title's tag and slot 0 with
    // the root, two slots in all.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mRootView;

  /**
   * Starts with every bit set, so the first pass refreshes the title regardless of which bits
   * later setters add.
   */
  private long mDirtyFlags = -1L;

  public TemplateCategoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TemplateCategoryBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(TextView) bindings[1]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is a full refresh. It falls inside the 0x3 mask that executeBindings tests, so
        // the title is rewritten.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unmatched id returns false and leaves the stored category unchanged.
    if (98 == variableId) {
      setTemplateCategory((TemplateCategory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTemplateCategory(@Nullable TemplateCategory templateCategory) {

    this.templateCategory = templateCategory;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String templateCategoryTitle = null;
    // These defaults apply when the category is null: no title and the unselected style.
    boolean templateCategorySelected = false;
    TemplateCategory templateCategory = this.templateCategory;

    // 0x3 covers bit 0x1 from the setter and bit 0x2 from invalidateAll. Example: a category with
    // title "A" and selected true gives the text "A" and passes true to setCategoryStyle.
    if ((dirtyFlags & 0x3L) != 0) {

        if (templateCategory != null) {
          // read templateCategory.title
          templateCategoryTitle = templateCategory.getTitle();
          // read templateCategory.selected
          templateCategorySelected = templateCategory.getSelected();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, templateCategoryTitle);
      // The style is applied on every matching pass, next to the text. It receives false for a
      // null or unselected category.
      AppBindingKt.setCategoryStyle(this.titleText, templateCategorySelected);
    }
  }
}
