/*
 * Declares six views, one of them a nested ProfileHeaderBinding7 binding. It also declares the
 * content, icon, text, listener, UI config and drawable values that a subclass binds into them. No
 * setters are declared here.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.data.model.shareable.shareableProvider.WelroToChildUiConfig;
import com.miretra.android.flow.shareable.ui.FullScreenCardUi.FullScreenCardDecorator;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class WelroToChildBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ProfileHeaderBinding7 shareButton;

  @NonNull
  public final ImageView badge;

  protected FilledContentModel<BlankGeneralModel> content;

  protected Drawable icon;

  protected String text;

  protected FullScreenCardDecorator uiListener;

  protected WelroToChildUiConfig uiConfig;


  @Bindable

  protected Drawable drawable;

  protected WelroToChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView image, TextView title, TextView subtitle,
      ProfileHeaderBinding7 shareButton, ImageView badge) {
    // The views, including the nested share button binding, are fixed at construction and stored
    // as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.shareButton = shareButton;
    this.badge = badge;
  }
}
