/*
 * Typed holder for the fragment_club_details layout: the constructor keeps a join button, a
 * header, a frame, two included layout bindings, a content layout and a member list, and inflate
 * builds an instance from the layout. Three accessors give second names to the frame and the two
 * includes, so the same objects are reached both through the fields and through the getters.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class ClubDetailsBinding extends ViewDataBinding {
  public final Button joinButton;

  public final RelativeLayout headerLayout;

  public final FrameLayout tabContainer;

  /**
   * This is the binding of the included layout_club_joined_bottom_note (the joined snackbar). Its
   * views are reached through it.
   */
  public final LayoutClubJoinedBottomNoteBinding tabView;

  public final ConstraintLayout contentLayout;

  public final RecyclerView memberList;

  /**
   * This is also an included layout's binding (common_toolbar), not a View.
   */
  public final BaseButtonImageBinding emptyState;

  protected ClubDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button joinButton, RelativeLayout headerLayout, FrameLayout tabContainer, LayoutClubJoinedBottomNoteBinding tabView,
      ConstraintLayout contentLayout, RecyclerView memberList, BaseButtonImageBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinButton = joinButton;
    this.headerLayout = headerLayout;
    this.tabContainer = tabContainer;
    this.tabView = tabView;
    this.contentLayout = contentLayout;
    this.memberList = memberList;
    this.emptyState = emptyState;
  }

  // ClubDetailsFragment's names: the snackbar frame, its note include and the toolbar include.
  public FrameLayout getSnackbarContainer() { return tabContainer; }

  /**
   * Returns tabView itself, so changes made through either name affect the same binding.
   */
  public LayoutClubJoinedBottomNoteBinding getSnackbar() { return tabView; }

  /**
   * Returns emptyState itself; this class holds no separate toolbar binding.
   */
  public BaseButtonImageBinding getToolbar() { return emptyState; }

  public static ClubDetailsBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil's default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubDetailsBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with no parent and not attached, so the caller must return or attach the root view.
    return ViewDataBinding.<ClubDetailsBinding>inflateInternal(inflater, R.layout.fragment_club_details, null, false, component);
  }
}
