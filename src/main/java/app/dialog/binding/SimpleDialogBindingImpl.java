/*
 * Writes three string variables into the simple dialog. The button text goes onto the button and
 * the message text onto the message view. The icon URL goes into an image load that uses a default
 * info drawable as its placeholder. Each setter stores its value, ORs in its own dirty bit and
 * requests a rebind. executeBindings reads all three fields but writes only the views whose masks
 * match the pending bits, and the invalidateAll bit, 0x8, matches all three.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.BindingIds;

public class SimpleDialogBindingImpl extends SimpleDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.guideline, 4);
    // The guideline and the title view are found by id into slots 4 and 5; no value is bound to
    // them.
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.title_view, 5);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 button text, 0x2 icon URL, 0x4 message text, 0x8 full invalidation.
   */
  private long dirtyFlags = -1L;

  public SimpleDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SimpleDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.button.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public boolean setVariable(int variableId, Object variable)  {
      // Returns true for the three known ids and false otherwise. Each value is cast to String, so
      // a value of another type throws ClassCastException.
      if (BindingIds.buttonText == variableId) {
        setButtonText((String) variable);
      }
      else if (BindingIds.iconUrl == variableId) {
        setIconUrl((String) variable);
      }
      else if (BindingIds.messageText == variableId) {
        setMessageText((String) variable);
      }
      else {
        return false;
      }
    return true;
    }

  @Override
  public void setButtonText(String buttonText) {
    this.buttonText = buttonText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.buttonText);
    super.requestRebind();
  }
  @Override
  public void setMessageText(String messageText) {
    this.messageText = messageText;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.messageText);
    super.requestRebind();
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    synchronized(this) {
      // Example: setting only the icon URL leaves 0x2. That matches mask 0xa but not 0x9 or 0xc,
      // so only the image is reloaded.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.iconUrl);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the bits under the lock, so a setter called during the pass schedules a
    // new one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelButtonText = null;
    java.lang.String viewModelIconUrl = null;
    java.lang.String viewModelMessageText = null;
    viewModelButtonText = this.buttonText;
    viewModelIconUrl = this.iconUrl;
    viewModelMessageText = this.messageText;

    if ((dirtyFlags & 0x9L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelButtonText);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // The default info drawable is resolved from the icon view's context on each icon rebind
        // and is passed with the URL, which may be null.
        com.miretra.android.lwcommonui.CommonViewUtils.loadImageWithPlaceholder(this.iconView, viewModelIconUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), com.miretra.android.lwcommonui.R.drawable.ic_info_default));
    }
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageText);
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
      // Assigns 0x8 alone; every mask includes it, so all three views are rewritten.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
