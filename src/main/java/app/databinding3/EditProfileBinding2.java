/*
 * Holds the views of an edit form: a card, an EditText, two guidelines, avatar and cover images, a
 * list, an included loading state and five text views. Two bindable inputs, a title string and a
 * count, are set through abstract setters. The count is a nullable Integer, so null is a state
 * distinct from zero.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class EditProfileBinding2 extends ViewDataBinding {
  @Bindable
  protected String mTitleText;

  /**
   * Boxed, so it can be null; unboxing it directly when it is null throws a NullPointerException.
   */
  @Bindable
  protected Integer mCountValue;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText editText;

  /**
   * Guidelines are layout anchors only and have no content; they are exposed because they carry
   * IDs in the layout.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView list;

  /**
   * An included layout, exposed as its own binding object.
   */
  @NonNull
  public final BaseButtonImageBinding loadingState;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final TextView actionOne;

  @NonNull
  public final TextView actionTwo;

  /**
   * Thirteen view arguments follow the three parent parameters, and each is stored in the field of
   * the same name.
   */
  protected EditProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, EditText editText, Guideline guidelineStart, Guideline guidelineEnd,
      ImageView avatar, ImageView coverImage, RecyclerView list,
      BaseButtonImageBinding loadingState, TextView labelView, TextView valueView,
      TextView extraView, TextView actionOne, TextView actionTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.editText = editText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.avatar = avatar;
    this.coverImage = coverImage;
    this.list = list;
    this.loadingState = loadingState;
    this.labelView = labelView;
    this.valueView = valueView;
    this.extraView = extraView;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
  }

  public abstract void setTitleText(@Nullable String titleText);

  /**
   * Accepts null as well as any int value, including zero and negative values.
   */
  public abstract void setCountValue(@Nullable Integer countValue);
}
