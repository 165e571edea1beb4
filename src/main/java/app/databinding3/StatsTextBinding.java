/*
 * Binding with four TextViews and five variables: label, subtitle and caption strings, a Long
 * count and a Boolean flag. The boxed types let count and flag be null, distinct from 0 and false.
 * No setters are declared, so only a subclass assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsTextBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  protected String label;

  protected Long count;

  protected String subtitle;

  protected Boolean flag;

  protected String caption;

  protected StatsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
