/*
 * Binds an item-details screen. The item's title and a back icon go into an included toolbar
 * binding, and the item's HTML description goes into a text view through a link-text adapter.
 * Setting the model, invalidating, or a change reported by the toolbar sets bits in dirtyFlags
 * under the object's lock and requests a rebind. executeBindings later snapshots and clears those
 * bits and applies only the parts they cover. Lifecycle owner and pending-binding checks are
 * forwarded to the toolbar binding, so both rebind together.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.onboarding.ItemDetailsModel;

public class ItemDetailsBinding extends LearnMoreDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // There are five binding slots. Slot 0, the root, includes the app_toolbar layout, whose
    // binding is placed in slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
      includedLayouts.setIncludes(0,
          new String[] {"app_toolbar"},
          new int[] {2},
          new int[] {R.layout.app_toolbar});
    // These views are found by id rather than by tag: the scroll view goes to slot 3 and the top
    // ConstraintLayout to slot 4, matching the casts in the private constructor.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.appsflyer.R.id.scrollView, 3);
    viewsWithIds.put(R.id.cl_top, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout5;

  public ItemDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the view tree once and returns the five-slot array, which the private
      // constructor unpacks by index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private ItemDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observed field, the included toolbar binding, which
    // onFieldChange handles as local id 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[4]
        , (NestedScrollView) bindings[3]
        , (StateBaseBinding) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout5 = (ConstraintLayout) bindings[0];
    this.rootLayout5.setTag(null);
    // Registers the included binding as a child of this one, so it is bound as part of this
    // binding.
    setContainedBinding(this.stateLayout);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // Triggers the first full bind. This runs after the field initializer, so dirtyFlags ends up
    // as 0x4 rather than all ones.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidate bit. On its own it selects the one-time toolbar setup, and
        // through mask 0x6 it also selects the item text.
        dirtyFlags = 0x4L;
    }
    // The toolbar binding is invalidated as well, because executeBindings only forwards to it and
    // never sets its flags.
    stateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending for this binding.
    if (stateLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 98 is accepted; any other id returns false. A value that is not an
    // ItemDetailsModel makes the cast throw ClassCastException.
    if (98 == variableId) {
        setItemDetails((ItemDetailsModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemDetails(@Nullable ItemDetailsModel ItemDetails) {
    this.itemDetails = ItemDetails;
    synchronized(this) {
      // 0x2 marks the item as changed. executeBindings then reloads the title and description but
      // not the back icon, which needs 0x4.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.stateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((StateBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(StateBaseBinding Toolbar, int fieldId) {
    // For field id 0 the bit 0x1 is set; any other id is ignored. No mask in executeBindings tests
    // 0x1, so such a change only leads to executeBindingsOn for the toolbar.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setter that runs during binding therefore
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemDetailsTitle = null;
    String itemDetailsHtmlDescription = null;
    ItemDetailsModel itemDetails = this.itemDetails;
    Drawable appCompatDrawableGetDrawableToolbarBackIcon = null;

    // Example: after setItemDetails alone the snapshot is 0x2. Since 0x2 & 0x6 is nonzero, the
    // texts are read; since 0x2 & 0x4 is zero, the icon step below is skipped. A null model leaves
    // both strings null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (itemDetails != null) {
          // read itemDetails.title
          itemDetailsTitle = itemDetails.getTitle();
          // read itemDetails.htmlDescription
          itemDetailsHtmlDescription = itemDetails.getHtmlDescription();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The drawable is loaded only on a full invalidate, because it does not depend on the
        // model.
        appCompatDrawableGetDrawableToolbarBackIcon = AppCompatResources.getDrawable(getRoot()
                .getContext(), R.drawable.ic_back_arrow);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.stateLayout.setSelected(Boolean.TRUE);
        this.stateLayout.setBackgroundIcon(appCompatDrawableGetDrawableToolbarBackIcon);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null title or description is passed straight to the toolbar and to the link-text
        // adapter.
        this.stateLayout.setLabel(itemDetailsTitle);
        app.binding.AppBindingKt.setLinkText(this.descriptionText, itemDetailsHtmlDescription);
    }
    // Runs the toolbar's own pending bindings after its inputs are set, so the values above show
    // in the same pass.
    executeBindingsOn(this.stateLayout);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
