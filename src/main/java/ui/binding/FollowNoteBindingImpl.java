/*
 * Fills the follow-with-note layout from a FollowWithNoteTemplateModel, putting its CTA text in
 * ctaTextView and its note text in textNoteView. setModel or invalidateAll sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes those bits under the lock and
 * writes both texts when either bit is set. The model object is not observed, so edits inside it
 * show only after setModel or invalidateAll is called again.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.resources.ConstantCodes;

import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateModel;

public class FollowNoteBindingImpl extends FollowNoteBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first pass. Bit 0x1 marks a
   * new model and 0x2 marks invalidateAll.
   */
  private long dirtyFlags = -1;

  private final FrameLayout rootFrame;

  public FollowNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // With no ids listed, mapBindings fills a three-slot array from view tags: slot 0 is the root
    // frame, 1 is the note text and 2 is the CTA text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FollowNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.ctaTextView.setTag(null);
    this.textNoteView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setModel arriving during this pass sets a
      // fresh bit and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String modelCtaText = null;
    FollowWithNoteTemplateModel model = this.model;
    String modelTextNote = null;

    // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts are
    // rewritten; a null model sends null to both views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
          // read model.ctaText
          modelCtaText = model.getCtaText();
          // read model.textNote
          modelTextNote = model.getTextNote();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.ctaTextView, modelCtaText);
        TextViewBindingAdapter.setText(this.textNoteView, modelTextNote);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
      return false ;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    if (ConstantCodes.SECOND_CODE == variableId) {
      setModel((FollowWithNoteTemplateModel) value);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable FollowWithNoteTemplateModel model) {
    this.model = model;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ConstantCodes.SECOND_CODE);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
