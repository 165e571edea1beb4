/*
 * Abstract binding base for a post item that stores eight inflated views as final fields and keeps
 * a post title and model in protected fields with no setters here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.TorvoTorModel;

// Binding class
public abstract class PostItemBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final View dividerView;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView timeText;

    protected String postTitle;
    protected TorvoTorModel postModel;

    /**
     * contentLayout comes before headerLayout here, although the fields are declared the other way
     * round, and both are ConstraintLayout. titleText, bodyText and timeText are all TextView as
     * well, so a swapped argument compiles but binds the wrong view.
     */
    protected PostItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ImageView imageView, View dividerView, ProgressBar progressBar, TextView titleText, TextView bodyText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.timeText = timeText;
    }
}
