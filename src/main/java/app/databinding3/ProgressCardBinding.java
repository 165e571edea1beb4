/*
 * Holds the views of a progress card as final fields set once by the constructor: title, subtitle,
 * progress bar and an action text. It exposes titleText and subtitleText again under two other
 * getter names.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    protected ProgressCardBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ProgressBar progressBar, androidx.appcompat.widget.AppCompatTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.actionText = actionText;
    }

    /** ic_arrow and img_ob_progress_done (bound into titleText/subtitleText) under the names the checklist card reads. */
    public android.widget.TextView getIcArrow() { return titleText; }

    /**
     * Returns the same subtitleText instance on every call, so a change made through this getter
     * and one made through the field touch one view.
     */
    public android.widget.TextView getImgObProgressDone() { return subtitleText; }
}
