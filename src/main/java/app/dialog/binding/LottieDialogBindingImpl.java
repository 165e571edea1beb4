/*
 * Binds the four LiveData text properties of a CommonDialogModel (title, message, dialog handler
 * and cancel) to the dialog's text views. Each LiveData is observed in its own local field slot, 0
 * to 3, so a change in one marks only its own dirty bit, 0x1 to 0x8. Replacing the model marks
 * 0x10 and invalidateAll marks 0x20. executeBindings rereads and reapplies only the properties
 * whose mask matches the pending bits. It re-registers each LiveData it rereads, so a new model's
 * LiveData replaces the old one.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class LottieDialogBindingImpl extends LottieDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The animation view and the divider have no bound values. They are located by id into slots 5
    // and 6 and are never written by this class.
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.animation_view, 5);
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.divider_one, 6);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 title, 0x2 message, 0x4 dialog handler and 0x8 cancel come from LiveData changes;
   * 0x10 means the model was replaced and 0x20 means full invalidation.
   */
  private long dirtyFlags = -1L;

  public LottieDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LottieDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots, one per LiveData: 0 title, 1 message, 2 dialog handler, 3 cancel.
    // Array slots 1 to 4 are the title, message, confirm and cancel texts, in that order.
    super(bindingComponent, root, 4
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cancelText.setTag(null);
    this.confirmText.setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    this.setRootTag(root);
    // Schedules the first full bind; with no model yet, it only clears the registrations and
    // writes null texts.
    invalidateAll();
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public boolean setVariable(int variableId, Object variable)  {
    boolean prevFlag = false;
    // Returns true only for BindingIds.model; any other id is reported as not handled.
    if (BindingIds.model == variableId) {
      setDialogModel((CommonDialogModel) variable);
      prevFlag = true;
    }
    return prevFlag;
    }

  public void setDialogModel(CommonDialogModel DialogModel) {
    this.mDialogModel = DialogModel;
    synchronized(this) {
      // Bit 0x10 is part of all four masks, so a new model rereads every LiveData and moves each
      // registration to the new model's instances.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings, so
    // the case numbers must match those slots.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeDialogHandler((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeCancel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
    // Only the whole-value notification (BindingIds._all) marks the title dirty. Returning true
    // tells the base class to schedule a rebind.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Follows the same rule as the title handler but marks 0x2, so only the message block reruns.
   */
  private boolean onChangeMessage(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks 0x4, which drives the confirm text.
   */
  private boolean onChangeDialogHandler(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks 0x8, which drives the cancel text.
   */
  private boolean onChangeCancel(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the bits under the lock, so a LiveData change arriving mid-pass sets
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> dialogModelMTitle = null;
    com.miretra.android.lwcommonui.model.CommonDialogModel dialogModel = super.mDialogModel;
    java.lang.String dialogModelMCancelGet = null;
    androidx.lifecycle.LiveData<java.lang.String> dialogModelMCancel = null;
    java.lang.String dialogModelMTitleGet = null;
    androidx.lifecycle.LiveData<java.lang.String> dialogModelMDialogHandler = null;
    java.lang.String dialogModelMMessageGet = null;
    androidx.lifecycle.LiveData<java.lang.String> dialogModelMMessage = null;
    java.lang.String dialogModelMDialogHandlerGet = null;

    // Mask 0x31 matches a title change, a model replacement or a full invalidation. Example: a
    // model swap sets 0x10, which matches all four masks; a title update sets only 0x1, so the
    // message, handler and cancel blocks are skipped.
    if ((dirtyFlags & 0x31L) != 0) {


                if (dialogModel != null) {
                  // read dialogModel.mTitle
                  dialogModelMTitle = dialogModel.getMTitle();
                }
                // Called even when the LiveData is null, so a previous registration in slot 0 is
                // dropped; with a non-null LiveData, the binding observes it instead.
                updateLiveDataRegistration(0, dialogModelMTitle);


                // getValue may be null before the LiveData holds a value; the title is then set to
                // null.
                if (dialogModelMTitle != null) {
                  // read dialogModel.mTitle.getValue()
                  dialogModelMTitleGet = dialogModelMTitle.getValue();
                }
    }
    // Mask 0x38 matches a cancel change, a model replacement or a full invalidation; it uses slot
    // 3.
    if ((dirtyFlags & 0x38L) != 0) {


                if (dialogModel != null) {
                  // read dialogModel.mCancel
                  dialogModelMCancel = dialogModel.getMCancel();
                }
                updateLiveDataRegistration(3, dialogModelMCancel);


                if (dialogModelMCancel != null) {
                  // read dialogModel.mCancel.getValue()
                  dialogModelMCancelGet = dialogModelMCancel.getValue();
                }
    }
    // Mask 0x34 covers the dialog handler, which uses slot 2.
    if ((dirtyFlags & 0x34L) != 0) {


                if (dialogModel != null) {
                  // read dialogModel.mDialogHandler
                  dialogModelMDialogHandler = dialogModel.getMDialogHandler();
                }
                updateLiveDataRegistration(2, dialogModelMDialogHandler);


                if (dialogModelMDialogHandler != null) {
                  // read dialogModel.mDialogHandler.getValue()
                  dialogModelMDialogHandlerGet = dialogModelMDialogHandler.getValue();
                }
    }
    // Mask 0x32 covers the message, which uses slot 1.
    if ((dirtyFlags & 0x32L) != 0) {


                if (dialogModel != null) {
                  // read dialogModel.mMessage
                  dialogModelMMessage = dialogModel.getMMessage();
                }
                updateLiveDataRegistration(1, dialogModelMMessage);


                if (dialogModelMMessage != null) {
                  // read dialogModel.mMessage.getValue()
                  dialogModelMMessageGet = dialogModelMMessage.getValue();
                }
    }
    // Each view write uses the same mask as its read, so a local left null by a skipped read is
    // never written to a view.
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, dialogModelMCancelGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, dialogModelMDialogHandlerGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dialogModelMMessageGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogModelMTitleGet);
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
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
