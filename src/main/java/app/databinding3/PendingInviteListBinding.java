/*
 * Holds the root layout, recycler view and state section of the pending-invite list layout, and
 * inflates that layout through two static factories.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

public abstract class PendingInviteListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final StateBaseBinding stateBase;

  protected PendingInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, StateBaseBinding stateBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.stateBase = stateBase;
  }

  /**
   * Delegates with the default binding component, so callers without a custom component use this
   * overload.
   */
  public static PendingInviteListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static PendingInviteListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // gets no layout params from a parent; the caller must add it to a container.
    return ViewDataBinding.<PendingInviteListBinding>inflateInternal(inflater, com.miretra.android.R.layout.pending_invite_list_fragment, null, false, bindingComponent);
  }
}
