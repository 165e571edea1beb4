/*
 * Binds the fragment_update_banners layout, a root container, one nested button-image binding and
 * a banner RecyclerView, and keeps a Fragment reference set through setFragment. The static
 * inflate methods create the binding detached; the fragment is passed afterwards.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;
import com.miretra.android.R;

public abstract class UpdateBannersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BaseButtonImageBinding bannerItem;

  @NonNull
  public final RecyclerView bannerList;

  /** The screen the layout's clicks go to. */
  @Nullable
  protected androidx.fragment.app.Fragment mFragment;

  protected UpdateBannersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, BaseButtonImageBinding bannerItem, RecyclerView bannerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bannerItem = bannerItem;
    this.bannerList = bannerList;
  }

  public void setFragment(@Nullable androidx.fragment.app.Fragment fragment) {
    mFragment = fragment;
  }

  @NonNull
  public static UpdateBannersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateBannersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the root can be returned from a fragment's
    // onCreateView, which must not attach it itself.
    return ViewDataBinding.<UpdateBannersFragmentBinding>inflateInternal(inflater, R.layout.fragment_update_banners, null, false, component);
  }
}
