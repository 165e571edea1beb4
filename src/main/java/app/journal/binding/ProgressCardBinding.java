/*
 * Gives typed access to seven children of a layout rooted in a ConstraintLayout: two images, a
 * ProgressBar and four texts. bind looks each id up in turn and creates the binding only if all
 * seven are found; the first missing one aborts the search with a NullPointerException naming its
 * resource. getRoot returns the ConstraintLayout that bind received.
 */
package app.journal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miretra.android.R;

public final class ProgressCardBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final TextView labelPrimary;

    @NonNull
    public final TextView labelSecondary;

    @NonNull
    public final TextView labelTertiary;

    /**
     * Private, so only bind creates instances and each field holds a view that was found.
     */
    private ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
                                @NonNull TextView titleText, @NonNull ProgressBar progressBar,
                                @NonNull ImageView imageAction, @NonNull TextView labelPrimary,
                                @NonNull TextView labelSecondary, @NonNull TextView labelTertiary) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.imageAction = imageAction;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.labelTertiary = labelTertiary;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        int id;
        // The label gives every failed lookup one exit: the break keeps id at the constant just
        // tried, and the shared throw below turns it into a resource name. For example, a layout
        // with no view under the progressBar id passes the first two steps and fails the third, so
        // the last four lookups are skipped.
        missingId: {
            id = R.id.u;
            ImageView imageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.C;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.V;
            // The cast accepts a ProgressBar or any subclass; another view type under this id
            // throws ClassCastException here instead of reaching the NullPointerException.
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.W;
            ImageView imageAction = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }

            id = R.id.p0;
            TextView labelPrimary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary == null) {
                break missingId;
            }

            id = R.id.s0;
            TextView labelSecondary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelSecondary == null) {
                break missingId;
            }

            id = R.id.w0;
            TextView labelTertiary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelTertiary == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ProgressCardBinding((ConstraintLayout) rootView, imageIcon, titleText,
                    progressBar, imageAction, labelPrimary, labelSecondary, labelTertiary);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
