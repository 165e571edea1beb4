/*
 * Fills a two-button dialog layout from a PositiveNegativeActionDialog.Builder and routes clicks
 * on its views to the builder's callbacks. setHandler and setDialog store their argument, set a
 * dirty bit and request a rebind; executeBindings then copies the builder's texts, icon and
 * visibility rules onto the views and, on a full rebind, attaches four PositionClickListener
 * instances. Each listener carries a number that onItemClick switches on to choose the dismiss,
 * negative or positive callback, which it invokes with the current dialog. executeBindings never
 * reads the dialog; it is only passed to callbacks at click time.
 */
package app.dialog.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.lwcommonui.view.PositiveNegativeActionDialog;
import app.ui.listener.PositionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PositiveNegativeDialogBindingImpl extends PositiveNegativeDialogBinding implements PositionClickListener.ItemClickListener {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table and no included layouts, mapBindings must find all 8 slots through the
    // layout's binding tags.
    sViewsWithIds = null;
  }

  private final ConstraintLayout mboundView0;

  /**
   * The four listeners are built once in the constructor and reused by every rebind.
   */
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback4;

  public PositiveNegativeDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PositiveNegativeDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields: neither variable is observed, so later changes inside the builder show only
    // after another setHandler or invalidateAll.
    super(bindingComponent, root, 0, (TextView) bindings[7], (AppCompatButton) bindings[6], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
    this.messageView.setTag(null);
    this.positiveButton.setTag(null);
    this.iconView.setTag(null);
    this.closeIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.negativeText.setTag(null);
    this.positiveText.setTag(null);
    setRootTag(root);
    // Each number is the case onItemClick switches on. 4 (messageText) and 1 (actionIcon) fire the
    // dismiss callback, 2 (negativeText) the negative CTA, and 3 (positiveButton) the positive CTA.
    mCallback3 = new PositionClickListener(this, 4);
    mCallback1 = new PositionClickListener(this, 2);
    mCallback4 = new PositionClickListener(this, 3);
    mCallback2 = new PositionClickListener(this, 1);
    // Sets only 0x4, so the first pass both pushes handler values and attaches the listeners.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.dialog == variableId) {
      setDialog((com.miretra.android.lwcommonui.view.PositiveNegativeActionDialog) variable);
    } else if (BindingIds.handler == variableId) {
      // Each cast throws ClassCastException for a value of another type; unmatched ids return
      // false.
      setHandler((com.miretra.android.lwcommonui.view.PositiveNegativeActionDialog.Builder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(PositiveNegativeActionDialog dialog) {
    // Bit 0x1 lies outside the 0x6 mask in executeBindings, so a new dialog updates no view; it is
    // read only when a click fires.
    this.dialog = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.dialog);
    super.requestRebind();
  }

  @Override
  public void setHandler(PositiveNegativeActionDialog.Builder handler) {
    // Bit 0x2 makes the next pass re-read every builder value; the listeners stay as they are
    // since they read this.handler on each click.
    this.handler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int position, View callbackArg_0) {
    // Cases 4 and 1 both fire the dismiss callback; a null handler or null callback makes the
    // click do nothing, and a null dialog is passed on as is.
    switch(position) {
      case 4: {
        // localize variables for thread safety
        PositiveNegativeActionDialog dialog = this.dialog;
        PositiveNegativeActionDialog.Builder handler = this.handler;
        if (handler != null) {
          Function1<PositiveNegativeActionDialog, Unit> callback = handler.getDismissCallback();
          if (callback != null) {
            callback.invoke(dialog);
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        PositiveNegativeActionDialog dialog = this.dialog;
        PositiveNegativeActionDialog.Builder handler = this.handler;
        if (handler != null) {
          Function1<PositiveNegativeActionDialog, Unit> callback = handler.getNegativeCtaCallback();
          if (callback != null) {
            callback.invoke(dialog);
          }
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        PositiveNegativeActionDialog dialog = this.dialog;
        PositiveNegativeActionDialog.Builder handler = this.handler;
        if (handler != null) {
          Function1<PositiveNegativeActionDialog, Unit> callback = handler.getPositiveCtaCallback();
          if (callback != null) {
            callback.invoke(dialog);
          }
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        PositiveNegativeActionDialog dialog = this.dialog;
        PositiveNegativeActionDialog.Builder handler = this.handler;
        if (handler != null) {
          Function1<PositiveNegativeActionDialog, Unit> callback = handler.getDismissCallback();
          if (callback != null) {
            callback.invoke(dialog);
          }
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so every view in this pass sees the same builder.
    PositiveNegativeActionDialog.Builder handler = this.handler;
    String messageTextValue = null;
    String positiveCtaText = null;
    String titleValue = null;
    String positiveTextValue = null;
    String imageUrl = null;
    Drawable imageDrawable = null;
    boolean messageVisible = false;
    boolean positiveCtaVisible = false;
    int negativeVisibility = View.VISIBLE;

    // the handler is only read when it has changed (flag 1) or on a full rebind (flag 2)
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null handler every text stays null, both visibility flags stay false and
      // negativeText is hidden.
      boolean negativeVisible = false;
      if (handler != null) {
        // This value is the negative CTA text and is later set on negativeText.
        positiveTextValue = handler.getNegativeCta();
        negativeVisible = handler.getNegativeCta() != null;
        imageUrl = handler.getIconName();
        imageDrawable = handler.getIcon();
        positiveCtaText = handler.getPositiveCta();
        titleValue = handler.getTitle();
        messageTextValue = handler.getSubtitle();
      }
      dirtyFlags |= negativeVisible ? 0x10L : 0x8L;
      // Example: getNegativeCta() returning "Cancel" gives VISIBLE with text "Cancel"; null gives
      // GONE with null text.
      negativeVisibility = negativeVisible ? View.VISIBLE : View.GONE;
      // A view counts as shown only when its text is non-null, so an empty string still counts as
      // present.
      positiveCtaVisible = positiveCtaText != null;
      messageVisible = messageTextValue != null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      CommonViewUtils.setVisible(this.messageView, messageVisible);
      TextViewBindingAdapter.setText(this.messageView, messageTextValue);
      CommonViewUtils.setVisible(this.positiveButton, positiveCtaVisible);
      TextViewBindingAdapter.setText(this.positiveButton, positiveCtaText);
      // Both the icon name and the drawable are passed on; how they combine is up to
      // CommonViewUtils.loadImageWithPlaceholder.
      CommonViewUtils.loadImageWithPlaceholder(this.closeIcon, imageUrl, imageDrawable);
      TextViewBindingAdapter.setText(this.titleView, titleValue);
      this.negativeText.setVisibility(negativeVisibility);
      TextViewBindingAdapter.setText(this.negativeText, positiveTextValue);
    }
    // Listeners are attached only on a full rebind. They read the handler at click time, so a new
    // handler needs no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {
      this.messageView.setOnClickListener(mCallback3);
      this.positiveButton.setOnClickListener(mCallback4);
      this.iconView.setOnClickListener(mCallback2);
      this.negativeText.setOnClickListener(mCallback1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with 0x4 alone, which passes both the 0x6 and 0x4 checks in
      // executeBindings.
      mDirtyFlags = 0x4L;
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

}
