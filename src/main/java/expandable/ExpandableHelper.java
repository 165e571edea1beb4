package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A helper object for classes that support expand/collapse behavior.
 */
public final class ExpandableHelper {
  private final View view;
  private boolean expanded = false;
  private int expandedComponentIdHint = 0;

  public ExpandableHelper(com.google.android.material.expandable.ExpandableWidget expandableWidget) {
    // The widget must also be a View; otherwise this cast throws ClassCastException at
    // construction.
    this.view = (View) expandableWidget;
  }

  /**
   * Notifies the parent of a state/size change.
   *
   * <p>If the view is attached to a CoordinatorLayout then {@link CoordinatorLayout#dispatchDependentViewsChanged(View)}
   * is called. If it's not attached, then this is effectively a no-op.
   */
  private void notifyParent() {
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      CoordinatorLayout cl = (CoordinatorLayout) parent;
      cl.dispatchDependentViewsChanged(view);
    }
  }

  /**
   * Keys must match those written by onSaveState; a missing key restores as collapsed with hint 0.
   */
  public void onRestoreState(Bundle in) {
    expanded = in.getBoolean("expanded", false);
    expandedComponentIdHint = in.getInt("expandedComponentIdHint", 0);

    if (expanded) {
      // If expanded, notify our parent so the parent's layout is in the correct state
      notifyParent();
    }
  }

  public Bundle onSaveState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Sets the expanded state and notifies the parent when it changes.
   *
   * @return true if the state changed
   */
  public boolean setExpanded(boolean expanded) {
    if (this.expanded != expanded) {
      this.expanded = expanded;
      notifyParent();
      return true;
    }
    return false;
  }

  public void setExpandedComponentIdHint(int id) {
    expandedComponentIdHint = id;
  }
}
