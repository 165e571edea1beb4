/*
 * Abstract binding base that exposes seven spacer views and a LinearLayout container from its
 * layout, with no model state, and offers the layout root under a second accessor name.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewStackBinding extends ViewDataBinding {
    @NonNull
    public final View leftSpacer;
    @NonNull
    public final View rightSpacer;
    @NonNull
    public final View topSpacer;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final View startSpacer;
    @NonNull
    public final View endSpacer;
    @NonNull
    public final View centerSpacer;
    @NonNull
    public final LinearLayout container;

    /**
     * The spacers all share the View type, so arguments must be passed in exactly this order; a
     * swap still compiles and stores the wrong view in a field.
     */
    protected ViewStackBinding(Object bindingComponent, View root, int localFieldCount, View leftSpacer, View rightSpacer, View topSpacer, View bottomSpacer, View startSpacer, View endSpacer, View centerSpacer, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.leftSpacer = leftSpacer;
        this.rightSpacer = rightSpacer;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.startSpacer = startSpacer;
        this.endSpacer = endSpacer;
        this.centerSpacer = centerSpacer;
        this.container = container;
    }

    /** The steps indicator (this include's root) under the name the onboarding screens read. */
    public View getLtSteps() { return getRoot(); }
}
