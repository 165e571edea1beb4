/*
 * Keeps the root ConstraintLayout, a FillPathTextView and a header TextView of a moments journal
 * layout, with a protected journal model that this class never sets.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.MomentsJournalModel;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class MomentsJournalBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FillPathTextView fillText;

  @NonNull
  public final TextView headerText;

  protected MomentsJournalModel journal;

  /**
   * The constructor only stores the three views and reads nothing from the journal model, so
   * building a binding does not depend on any data.
   */
  protected MomentsJournalBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FillPathTextView fillText, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fillText = fillText;
    this.headerText = headerText;
  }
}
