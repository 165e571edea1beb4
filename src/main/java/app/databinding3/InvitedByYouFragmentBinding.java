/*
 * Binding for the invited-by-you fragment layout, keeping its container, RecyclerView and state
 * binding. The one-argument inflate delegates to the two-argument form with the default
 * DataBindingComponent. That form inflates invited_by_you_fragment with no parent and without
 * attaching it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

public abstract class InvitedByYouFragmentBinding extends ViewDataBinding {

  protected InvitedByYouFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView itemList, StateBaseBinding stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemList = itemList;
    this.stateView = stateView;
  }

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final StateBaseBinding stateView;

  @NonNull
  public static InvitedByYouFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvitedByYouFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself, and the root's XML layout params are not resolved against any parent.
    return ViewDataBinding.<InvitedByYouFragmentBinding>inflateInternal(inflater, com.miretra.android.R.layout.invited_by_you_fragment, null, false, component);
  }
}
