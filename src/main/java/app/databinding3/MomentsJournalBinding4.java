/*
 * Shows a journal template's title and content in a header text and a fill-path text view, read
 * from the model through model.data.template. setModel or invalidateAll sets a bit in dirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears the bits and copies both
 * strings to the views. No field is observed, so only these two calls lead to updates.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.daily.MomentsJournalModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public class MomentsJournalBinding4 extends MomentsJournalBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Nothing is included and no view is found by id; all three slots are filled from tags.
    includedLayouts = null;
    viewsWithIds = null;
  }

  public MomentsJournalBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private MomentsJournalBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FillPathTextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.fillText.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    // Triggers the first bind. Because the field initializer has already run, this replaces the
    // all-ones value with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit and 0x1 the model bit. executeBindings tests both with
        // mask 0x3, so either one rebinds the same two texts.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 98 is accepted. The value is cast to MomentsJournalModel, so a value of another type
    // throws ClassCastException.
    if (98 == variableId) {
        setModel((MomentsJournalModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable MomentsJournalModel Model) {
    this.journal = Model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setModel that arrives during binding keeps its
      // bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MomentsJournalModel model = this.journal;
    String modelDataTemplateContent = null;
    String modelDataTemplateTitle = null;
    MomentsJournalModel.Data modelData = null;
    BlankGeneralModel modelDataTemplate = null;

    // Each level of the chain is null-checked. If the model, its data or its template is null,
    // both strings stay null and both views receive null text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
          // read model.data
          modelData = model.getData();
        }
        if (modelData != null) {
          // read model.data.template
          modelDataTemplate = modelData.getTemplate();
        }
        if (modelDataTemplate != null) {
          // read model.data.template.title
          modelDataTemplateTitle = modelDataTemplate.getTitle();
          // read model.data.template.content
          modelDataTemplateContent = modelDataTemplate.getContent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.fillText, modelDataTemplateContent);
            TextViewBindingAdapter.setText(this.headerText, modelDataTemplateTitle);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
