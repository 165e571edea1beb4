/*
 * Holds the views of a contact row and two bindable values. The views are an avatar image, a
 * second icon image, two text views and their ConstraintLayout root. The constructor stores each
 * view after the superclass records the root, and a concrete subclass implements the contact
 * setter.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.ContactModel;

public abstract class ContactItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  /**
   * contact is written through the abstract setContact below, while phoneNumber has no setter in
   * this class. Only subclass or package code can change phoneNumber, and it stays null until
   * then.
   */
  @Bindable
  protected ContactModel contact;

  @Bindable
  protected String phoneNumber;

  protected ContactItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ConstraintLayout rootLayout, ImageView iconImage, TextView nameText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  /**
   * Null is an allowed argument here and is what clears the stored contact.
   */
  public abstract void setContact(@Nullable ContactModel contact);
}
