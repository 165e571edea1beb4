/*
 * Binds a title text, a label text and a ProgressBar found under a ConstraintLayout root into
 * final fields, through a static bind that resolves the three ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.journal.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miretra.android.R;

public final class ProgressLabelBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                 @NonNull TextView labelText, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.labelText = labelText;
        this.progressBar = progressBar;
    }

    @NonNull

    public static ProgressLabelBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id at that step's constant; for example, if both text
        // views exist but the ProgressBar's id matches nothing, id holds the ProgressBar's
        // constant when the throw below runs.
        missingId: {
            id = R.id.n;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.D;
            TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.y0;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new ProgressLabelBinding((ConstraintLayout) rootView, titleText, labelText, progressBar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
