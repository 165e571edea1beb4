/*
 * Holds the views of a bucket-feed section (a root layout, a title, a separator and a stub for the
 * items) along with two bound variables, a feed model and a title string, neither of which has a
 * setter or getter in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.miretra.android.appdata.view.journal.BucketFeedPartialModel;

public abstract class BucketFeedPartialBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView titleText;

  public final View separator;

  /**
   * The stub's layout and binding exist only after the stub is inflated, so check isInflated
   * before using getBinding.
   */
  public final ViewStubProxy itemsBinding;

  protected BucketFeedPartialModel mBucketFeed;

  protected String mBucketTitle;

  protected BucketFeedPartialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, View separator, ViewStubProxy itemsBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.separator = separator;
    this.itemsBinding = itemsBinding;
  }
}
