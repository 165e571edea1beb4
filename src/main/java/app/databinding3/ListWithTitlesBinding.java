/*
 * Binds a RecyclerView with a title and a subtitle TextView; all three are final and set once in
 * the constructor, and since no variables are declared, callers fill the texts and the list
 * directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithTitlesBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  public final TextView titleText;

  public final TextView subtitleText;

  protected ListWithTitlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
