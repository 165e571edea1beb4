/*
 * Holds the views of a profile photo screen: a ConstraintLayout root, avatar and badge images, a
 * name text, two RelativeLayouts, a zoomable PhotoView and an edit icon. It also keeps three
 * bindable fields: two Boolean flags and a user model. No setters or getters are declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class ProfilePhotoBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it may be null as well as true or false; unboxing a null value throws.
   */
  @Bindable
  protected Boolean mEnabledFlag;

  @Bindable
  protected UserProfileModel mUser;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout rltCrossIcon;

  @NonNull
  public final PhotoView photoView;

  public final ImageView ivEdit;

  @Bindable
  protected Boolean visibleFlag;

  /**
   * Stores eight views; ivEdit is assigned exactly as passed, with no null check.
   */
  protected ProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView avatar, ImageView badgeImage, TextView nameView,
      RelativeLayout firstRow, RelativeLayout rltCrossIcon, PhotoView photoView, ImageView ivEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.nameView = nameView;
    this.firstRow = firstRow;
    this.rltCrossIcon = rltCrossIcon;
    this.photoView = photoView;
    this.ivEdit = ivEdit;
  }
}
