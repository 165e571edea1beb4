/*
 * Binding for a view that shows a FilledWithOverlay<BlankGeneralModel>: a header text, leading and
 * trailing images, a RecyclerView, body and footer texts, and emptyText.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.user.FilledWithOverlay;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class FilledOverlayBinding extends ViewDataBinding {
  public final TextView headerText;

  public final ImageView leadingImage;

  public final ImageView trailingImage;

  public final RecyclerView itemList;

  public final TextView bodyText;

  public final TextView footerText;

  public final TextView emptyText;

  /**
   * The type argument is fixed to BlankGeneralModel, so a subclass can only bind a
   * FilledWithOverlay parameterised with exactly that type.
   */
  protected FilledWithOverlay<BlankGeneralModel> filledModel;

  protected FilledOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ImageView leadingImage, ImageView trailingImage, RecyclerView itemList,
      TextView bodyText, TextView footerText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.itemList = itemList;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.emptyText = emptyText;
  }
}
