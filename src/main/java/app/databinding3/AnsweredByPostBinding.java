/*
 * Holds direct references to the views of an answered-by post layout: nested ConstraintLayouts, a
 * title and an icon, a RecyclerView, the count, time and action TextViews, and the binding of an
 * included layout. The constructor receives every view already resolved and stores each one in a
 * final field, so callers reach views without findViewById. Six model fields sit alongside the
 * views. Three of them are marked @Bindable, and none has a setter in this class, so the concrete
 * subclass decides how their values reach the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class AnsweredByPostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FillPathTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Not a View but the binding object of an included layout; reach that layout's own views through
   * it.
   */
  @NonNull
  public final RemindedByBinding includedLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  /**
   * Boxed Boolean, so it can be null as well as true or false, and any code reading it has to
   * handle the null case.
   */
  protected Boolean enabled;

  protected CreateWithAnsweredBy<BlankGeneralModel> answeredBy;

  protected String subtitle;

  @Bindable
  protected String description;

  @Bindable
  protected Boolean reminded;

  @Bindable
  protected CreateWithAnsweredBy<BlankGeneralModel> item;

  /**
   * Arguments are positional, so two views of the same type, such as the ConstraintLayouts or the
   * TextViews, can be swapped at the call site without a compile error, wiring the wrong view to a
   * field.
   */
  protected AnsweredByPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      FillPathTextView titleText, ImageView iconImage, ConstraintLayout footerLayout,
      RemindedByBinding includedLayout, ConstraintLayout emptyLayout, RecyclerView recyclerView,
      TextView countText, TextView timeText, TextView actionText) {
    // The third argument sizes the slots ViewDataBinding keeps for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.includedLayout = includedLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.timeText = timeText;
    this.actionText = actionText;
  }
}
