package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the header's clItemView and avatar views; the title string and icon drawable are bound
 * variables set only through the abstract setters below.
 */
public abstract class PhotoHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout clItemView;

  public final ImageView avatar;

  protected String title;

  protected Drawable icon;

  protected PhotoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemView, ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemView = clItemView;
    this.avatar = avatar;
  }

  public abstract void setTitle(String title);

  public abstract void setIcon(Drawable icon);
}
