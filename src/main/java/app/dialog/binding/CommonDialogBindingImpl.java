/*
 * Binds a CommonDialogModel to the common dialog views through the Android data binding library.
 * Setting a model marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2.
 * executeBindings later takes and clears those bits under the lock. If either bit is set, it
 * rereads every model property and writes the icon, title, message, confirm label, cancel text and
 * cancel visibility. The model's values are read as plain values with nothing registered for
 * change, so the views change only when a model is set or everything is invalidated.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CommonDialogBindingImpl extends CommonDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The close image has no bound value, so it is located by its view id into slot 6 of the
    // seven-entry array that the constructor unpacks.
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.close_image, 6);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Pending-change bits: 0x1 means the model was replaced and 0x2 means full invalidation. The
   * field starts at -1 and is narrowed to 0x2 by invalidateAll at the end of the constructor.
   */
  private long dirtyFlags = -1L;

  public CommonDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view and fills a seven-entry array, indexed as the private
    // constructor expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CommonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observed fields because the model is read as plain values. The casts rely on
    // slot order: 1 icon, 2 title, 3 message, 4 confirm button, 5 cancel text, 6 close image.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate the bound views, then tags the root with
    // this binding.
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelText.setTag(null);
    this.confirmButton.setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    this.setRootTag(root);
    // Schedules the first full bind, so the views get values even if no model is ever set; a null
    // model gives null texts and no icon.
    invalidateAll();
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true only for BindingIds.model. The value is cast without a check, so a value of
    // another type throws ClassCastException.
    boolean prevFlag = false;
    if (BindingIds.model == variableId) {
      setDialogModel((CommonDialogModel) variable);
      prevFlag = true;
    }
    return prevFlag;
    }

  public void setDialogModel(CommonDialogModel DialogModel) {
    this.mDialogModel = DialogModel;
    synchronized(this) {
      // Bit 0x1 is ORed in under the lock, so it merges with a pending invalidation instead of
      // overwriting it.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed (local field count 0), so no change notification ever marks this
    // binding dirty.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the bits in one locked step. A change made while the views are being
    // written sets fresh bits and schedules another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer dialogModelImageId = null;
    java.lang.String dialogModelHandler = null;
    boolean dialogModelCancelInt1 = false;
    int dialogModelImageIdRDrawableForIcon = 0;
    android.graphics.drawable.Drawable iconAndroidGetDrawableIconGetContextDialogModelImageIdRDrawableForIcon = null;
    java.lang.String dialogModelMessage = null;
    java.lang.String dialogModelTitle = null;
    java.lang.String dialogModelCancel = null;
    com.miretra.android.lwcommonui.model.CommonDialogModel dialogModel = super.mDialogModel;

    // Mask 0x3 covers both model replacement and full invalidation; either one needs every
    // property reread, so a single mask is enough.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null. The image id then unboxes to 0, no
                // drawable is loaded, and the icon is cleared.
                if (dialogModel != null) {
                  // read dialogModel.imageId
                  dialogModelImageId = dialogModel.getImageId();
                  // read dialogModel.handler
                  dialogModelHandler = dialogModel.getHandler();
                  // read dialogModel.message
                  dialogModelMessage = dialogModel.getMessage();
                  // read dialogModel.title
                  dialogModelTitle = dialogModel.getTitle();
                  // read dialogModel.cancel
                  dialogModelCancel = dialogModel.getCancel();
                }
                // read safeUnbox(dialogModel.imageId)
                dialogModelImageIdRDrawableForIcon = ViewDataBinding.safeUnbox(dialogModelImageId);
                 // Example: cancel "" gives isEmpty true, which is flipped below to false, so the
                 // cancel text is hidden. Cancel "Later" gives false, which is flipped to true, so
                 // the text shows.
                 if(dialogModelCancel != null) {
                  // read dialogModel.cancel.isEmpty()
                  dialogModelCancelInt1 = dialogModelCancel.isEmpty();
                }

        // read ContextCompat.getDrawable(root context, safeUnbox(dialogModel.imageId))
        iconAndroidGetDrawableIconGetContextDialogModelImageIdRDrawableForIcon = dialogModelImageIdRDrawableForIcon != 0 ? ContextCompat.getDrawable(getRoot().getContext(), dialogModelImageIdRDrawableForIcon) : null;
        // a missing cancel text counts as not empty
        dialogModelCancelInt1 = !dialogModelCancelInt1;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconAndroidGetDrawableIconGetContextDialogModelImageIdRDrawableForIcon);
        com.miretra.android.lwcommonui.CommonViewUtils.setVisible(this.cancelText, dialogModelCancelInt1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, dialogModelCancel);
        // The confirm button's label comes from the model's handler value, not from a separate
        // text property.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, dialogModelHandler);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dialogModelMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogModelTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, that is, from construction or a setter until executeBindings
      // clears the bits.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x2 alone already forces every view to rebind, so earlier bits
      // need not be kept.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
