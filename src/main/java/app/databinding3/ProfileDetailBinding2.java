/*
 * Holds the nineteen views of a profile detail layout as final fields and adds two getters that
 * expose headerText and statusText under other names. It declares no bindable variable, so it
 * carries only view references, each set once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * A ConstraintLayout Barrier positions views relative to the outermost edge of the views it
   * references, and it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView ageText;

  /**
   * Nineteen views follow the three base arguments, in an order unlike the fields. The seven
   * TextView and five ConstraintLayout arguments can be swapped among themselves without a compile
   * error, and the result is views filled in the wrong slots.
   */
  protected ProfileDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout topLayout, ConstraintLayout bottomLayout, View divider,
      TextView headerText, ConstraintLayout leftLayout, ConstraintLayout rightLayout,
      RelativeLayout actionLayout, LinearLayout infoLayout, RecyclerView listView,
      ImageView photoView, ConstraintLayout badgeLayout, ImageView badgeIcon, TextView nameText,
      TextView ageText, TextView cityText, TextView bioText, TextView tagText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.barrier = barrier;
    this.bottomLayout = bottomLayout;
    this.badgeIcon = badgeIcon;
    this.badgeLayout = badgeLayout;
    this.bioText = bioText;
    this.cityText = cityText;
    this.divider = divider;
    this.headerText = headerText;
    this.infoLayout = infoLayout;
    this.listView = listView;
    this.leftLayout = leftLayout;
    this.nameText = nameText;
    this.photoView = photoView;
    this.rightLayout = rightLayout;
    this.statusText = statusText;
    this.tagText = tagText;
    this.topLayout = topLayout;
    this.ageText = ageText;
  }

  // The views under their ids' names (online and tv_preview, as ShareConversationBinding maps them),
  // the names the pack detail screen uses.
  public TextView getOnline() {
    // Returns the same object as headerText, so code that uses getOnline and code that uses
    // headerText work on one view.
    return headerText;
  }

  /**
   * Returns the same object as statusText, so a change made through either name shows up through
   * the other.
   */
  public TextView getTvPreview() {
    return statusText;
  }
}
