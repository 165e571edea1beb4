/*
 * Keeps references to four plain divider views of one layout, in constructor order from topDivider
 * to bottomDivider. There is no bound variable, so the class does nothing beyond exposing them.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FourDividersBinding extends ViewDataBinding {

    public final View topDivider;
    public final View upperDivider;
    public final View middleDivider;
    public final View bottomDivider;

    protected FourDividersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View topDivider,
            View upperDivider,
            View middleDivider,
            View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.upperDivider = upperDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }
}
