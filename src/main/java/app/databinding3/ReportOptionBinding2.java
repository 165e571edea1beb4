/*
 * Binds a report-option row: a relative-layout root with a label text and a right-side image.
 * setReportOption stores the option, sets bit 0x1 and requests a rebind. executeBindings then
 * copies the option's text into the label. invalidateAll sets bit 0x2 instead, and because the 0x3
 * mask treats both bits alike, either path refreshes the label.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.clubs.report.ReportOption;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReportOptionBinding2 extends ReportOptionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image is found by id, at slot 2. The label fills slot 1 from its inflation tag, and
    // slot 0 is the root.
    sViewsWithIds.put(com.miretra.android.R.id.img_right, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mRootView;

  private long mDirtyFlags = -1L;

  public ReportOptionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ReportOptionBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local-field count of 0 means nothing is observed, so onFieldChange has no cases. The base
    // binding receives the image from slot 2 and the label from slot 1.
    super(bindingComponent, root, 0
        ,(ImageView) bindings[2], (TextView) bindings[1]
        );
    this.mRootView = (RelativeLayout) bindings[0];
    this.mRootView.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // An unmatched id returns false and leaves the stored option unchanged.
    if (98 == variableId) {
      setReportOption((ReportOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReportOption(@Nullable ReportOption reportOption) {
    this.reportOption = reportOption;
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
    // Stays null when the option is null, so the label is then set to null.
    String androidMeaningText = null;
    ReportOption reportOption = this.reportOption;

    // Example: after setReportOption(option) the flags are 0x1, the 0x3 mask matches, and the
    // label receives option.getText(). After only invalidateAll the flags are 0x2, and the same
    // path runs.
    if ((dirtyFlags & 0x3L) != 0) {

        if (reportOption != null) {
          // read reportOption.text
          androidMeaningText = reportOption.getText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.labelText, androidMeaningText);
    }
  }
}
