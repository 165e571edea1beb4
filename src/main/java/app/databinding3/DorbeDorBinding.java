/*
 * Holds the two views of one list section and three protected model variables, two of which store
 * the same DTO type in separate fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.profile.DorbeDorAdapterDTO;
import com.miretra.android.view.widgets.discover_people.DorbeDorView;

/**
 * Binding for a discover-people section: one DorbeDorView and a divider, plus adapter and
 * title variables.
 */
public abstract class DorbeDorBinding extends ViewDataBinding {
  public final DorbeDorView dorbeDorView;

  public final View dividerView;

  protected DorbeDorAdapterDTO dorbeDorAdapter;

  protected String dorbeDorTitle;


  @Bindable

  protected DorbeDorAdapterDTO dorbeDor;

  protected DorbeDorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DorbeDorView dorbeDorView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dorbeDorView = dorbeDorView;
    this.dividerView = dividerView;
  }
}
