/*
 * Binds a discover item card: a title, an avatar part held by its own binding type, a progress
 * bar, a haptic action text and a footer text inside a ConstraintLayout, positioned with five
 * barriers. It carries three variables, the name and location strings and a
 * DorbeDorModel.DiscoverItem, and declares no setter for any of them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.DorbeDorModel;
import com.miretra.android.view.widgets.HapticTextView;

public abstract class DorbeDorBinding3 extends ViewDataBinding {
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final TextView titleText;

  public final Barrier startBarrier;

  public final Barrier endBarrier;

  /**
   * This is a binding object, not a view, so its views are reached through its own fields.
   */
  public final AmbassadorProfileBinding9 avatarView;

  public final ProgressBar progressBar;

  public final ConstraintLayout container;

  public final Barrier labelBarrier;

  public final HapticTextView actionText;

  public final TextView footerText;

  /**
   * name and location are kept as separate strings beside discoverItem; nothing here derives one
   * from another.
   */
  protected String name;

  protected DorbeDorModel.DiscoverItem discoverItem;

  protected String location;

  protected DorbeDorBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, TextView titleText, Barrier startBarrier,
      Barrier endBarrier, AmbassadorProfileBinding9 avatarView, ProgressBar progressBar,
      ConstraintLayout container, Barrier labelBarrier, HapticTextView actionText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.titleText = titleText;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.avatarView = avatarView;
    this.progressBar = progressBar;
    this.container = container;
    this.labelBarrier = labelBarrier;
    this.actionText = actionText;
    this.footerText = footerText;
  }
}
