/*
 * Base type for a section header binding whose only view is the title text view. Concrete
 * subclasses receive that view from the layout mapping through the constructor. They decide in
 * setHeader how the header model reaches the view.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

/**
 * Abstract binding for a search-result section header that is a single title text view (the
 * root). HeaderTitleBinding implements setHeader.
 */
public abstract class HeaderTitleBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Protected so that a subclass's setHeader can store the model here and read it back when it
   * binds.
   */
  @Bindable
  protected HeaderModel<SearchedUserData, SearchHeaderModel> header;

  protected HeaderTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setHeader(@Nullable HeaderModel<SearchedUserData, SearchHeaderModel> header);
}
