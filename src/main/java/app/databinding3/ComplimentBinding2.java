/*
 * Abstract compliment-item binding: a message TextView inside a RelativeLayout, both fixed at
 * construction, with the Compliment model kept in a protected field that has no setter declared
 * here.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.group.model.Compliment;

public abstract class ComplimentBinding2 extends ViewDataBinding {
  public final TextView messageText;

  public final RelativeLayout contentLayout;

  protected Compliment compliment;

  protected ComplimentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }
}
