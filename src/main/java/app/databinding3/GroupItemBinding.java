/*
 * Holds the views of a group card, plus one bindable group item. The views are a CardView, a cover
 * image, four text views and two barriers. The constructor stores each view after the superclass
 * records the root. The item field has no setter here, so only subclass or package code can assign
 * it.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.group.GroupItem;

public abstract class GroupItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView locationText;

  /**
   * groupItem stays null until subclass or package code assigns it, since this class declares no
   * setter for it.
   */
  @Bindable
  protected GroupItem groupItem;

  /**
   * The four TextView parameters share a type, so their order is the only thing tying each one to
   * titleText, memberText, dateText or locationText.
   */
  protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, CardView cardView, ImageView coverImage,
      TextView titleText, TextView memberText, TextView dateText, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.memberText = memberText;
    this.dateText = dateText;
    this.locationText = locationText;
  }
}
