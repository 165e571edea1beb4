/*
 * Shows a SaveNoteAPIResponse in the save-note layout. setResponse or invalidateAll sets a dirty
 * bit and asks for a rebind, and executeBindings then reads five fields from the response. The
 * four strings go to text views through TextViewBindingAdapter, and the icon string goes with the
 * image view to CommonViewUtils.loadImage. The response object is not observed, so edits to it
 * appear only after setResponse or invalidateAll.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.resources.ConstantCodes;
import app.ui.resources.Ids;

import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse;

public class SaveNoteBindingImpl extends SaveNoteBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the two views without expressions are listed by id, at slots 6 and 7. Slots 1 to 5 hold
    // the expression views that mapBindings finds by tag, and slot 0 holds the root.
    sViewsWithIds.put(Ids.rootLayout, 6);
    sViewsWithIds.put(Ids.closeButton, 7);
  }

  /**
   * Starts as all ones, so the binding reads as pending until the constructor's invalidateAll sets
   * 0x2; 0x1 marks a new response.
   */
  private long dirtyFlags = -1;

  public SaveNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SaveNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[7], (ImageView) bindings[1], (CoordinatorLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
    // Clears the tags that mapBindings used to find the expression views.
    this.imageView.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.subHeaderText.setTag(null);
    this.ctaText.setTag(null);
    this.noteText.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and resetting under the lock means a setResponse racing with this pass sets
      // its bit again and schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String responseNoteText = null;
    String responseCtaText = null;
    java.lang.String responseSubHeader = null;
    String responseImageIcon = null;
    String responseHeader = null;
    SaveNoteAPIResponse response = this.response;

    // Example: the first pass has flags 0x2 and no response, so 0x2 & 0x3 is nonzero and all five
    // targets receive null. After setResponse the flags are 0x1 and the fields are read.
    if ((dirtyFlags & 0x3L) != 0) {
        if (response != null) {
          // read response.noteText
          responseNoteText = response.getNoteText();
          // read response.ctaText
          responseCtaText = response.getCtaText();
          // read response.subHeader
          responseSubHeader = response.getSubHeader();
          // read response.imageIcon
          responseImageIcon = response.getImageIcon();
          // read response.header
          responseHeader = response.getHeader();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        CommonViewUtils.loadImage(this.imageView, responseImageIcon);
        TextViewBindingAdapter.setText(this.subHeaderText, responseSubHeader);
        TextViewBindingAdapter.setText(this.ctaText, responseCtaText);
        TextViewBindingAdapter.setText(this.noteText, responseNoteText);
        TextViewBindingAdapter.setText(this.headerText, responseHeader);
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
    // Only ConstantCodes.SECOND_CODE is accepted, and the value is cast, so an object of another
    // type throws ClassCastException.
    if (ConstantCodes.SECOND_CODE == variableId) {
      setResponse((SaveNoteAPIResponse) value);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setResponse(@Nullable SaveNoteAPIResponse response) {
    this.response = response;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Views change on the next executeBindings, not here.
    notifyPropertyChanged(ConstantCodes.SECOND_CODE);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): response
      flag 1 (0x2L): null
    flag mapping end*/
}
