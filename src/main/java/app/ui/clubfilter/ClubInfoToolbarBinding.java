/*
 * View binding for the toolbar include: bind takes the included root and looks up its four child
 * views by id once, and getRoot returns that root.
 */
package app.ui.clubfilter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miretra.android.R;

/**
 * View binding of the club_info_toolbar_new layout, the toolbar included in club_info_layout_new.
 * Its ids are the ones the dialog base's setToolBar looks up (toolbar_icon, toolbar_title,
 * toolbar_button, toolbar_action); the action icon is toolbar_action.
 */
public final class ClubInfoToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Button toolbarButton;

  @NonNull
  public final ImageView toolbarActionIcon;

  /**
   * Private, so instances come only from bind.
   */
  private ClubInfoToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toolbarIcon,
      @NonNull TextView toolbarTitle, @NonNull Button toolbarButton,
      @NonNull ImageView toolbarActionIcon) {
    this.rootView = rootView;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
    this.toolbarButton = toolbarButton;
    this.toolbarActionIcon = toolbarActionIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, not a newly inflated view.
    return rootView;
  }

  @NonNull
  public static ClubInfoToolbarBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout, or the cast throws ClassCastException; each lookup
    // searches only under this root.
    return new ClubInfoToolbarBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.toolbar_icon), rootView.findViewById(R.id.toolbar_title),
        rootView.findViewById(R.id.toolbar_button), rootView.findViewById(R.id.toolbar_action));
  }
}
