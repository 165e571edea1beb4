/*
 * Binding for a daily content card that nests two included bindings, EmojiReactionsBinding and
 * UserProfileHeaderBinding, beside its own layouts, image, list, texts and dividers. It carries
 * two pairs of variables. title and content are plain fields. prompt and contentModel are marked
 * @Bindable, so their changes can be reported through notifyPropertyChanged with their generated
 * BR ids.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class DailyContentBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout detailLayout;

  public final EmojiReactionsBinding reactionsBinding;

  public final ImageView coverImage;

  public final UserProfileHeaderBinding actionBinding;

  public final View divider;

  public final RecyclerView itemList;

  public final TextView headerText;

  public final TextView bodyText;

  public final TextView footerText;

  public final TextView hintText;

  public final View bottomDivider;

  protected String title;

  protected FilledContentModel<BlankGeneralModel> content;

  @Bindable
  protected String prompt;

  @Bindable
  protected FilledContentModel<BlankGeneralModel> contentModel;

  /**
   * The two included bindings arrive already built. Their views are reached through these binding
   * fields rather than being passed one by one.
   */
  protected DailyContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout detailLayout,
      EmojiReactionsBinding reactionsBinding, ImageView coverImage,
      UserProfileHeaderBinding actionBinding, View divider, RecyclerView itemList,
      TextView headerText, TextView bodyText, TextView footerText, TextView hintText,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.detailLayout = detailLayout;
    this.reactionsBinding = reactionsBinding;
    this.coverImage = coverImage;
    this.actionBinding = actionBinding;
    this.divider = divider;
    this.itemList = itemList;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.bottomDivider = bottomDivider;
  }
}
