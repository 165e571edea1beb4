/*
 * Holds the views of a profile background layout: a root LinearLayout, two images and a
 * RecyclerView. Unlike the other inflate pairs in this package, both methods take a parent and an
 * attach flag. The layout can therefore be inflated into a list or container and take that
 * parent's layout params.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public abstract class ProfileBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgvwCameraCta;

  @NonNull
  public final ImageView ivEmptyStateImg;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * rootLayout comes first here, unlike in the field order. imgvwCameraCta and ivEmptyStateImg are
   * both ImageView, so swapping them compiles without any warning.
   */
  protected ProfileBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView imgvwCameraCta, ImageView ivEmptyStateImg,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgvwCameraCta = imgvwCameraCta;
    this.ivEmptyStateImg = ivEmptyStateImg;
    this.rootLayout = rootLayout;
    this.listView = listView;
  }

  @NonNull
  public static ProfileBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot unchanged and adds only the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @NonNull
  @Deprecated
  public static ProfileBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout params, and a null root supplies none.
    return ViewDataBinding.<ProfileBackgroundBinding>inflateInternal(inflater, R.layout.view_lw_profile_bg, root, attachToRoot, bindingComponent);
  }
}
