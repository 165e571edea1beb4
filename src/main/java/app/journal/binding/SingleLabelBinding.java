/*
 * Wraps a single TextView found under a ConstraintLayout root; bind looks it up once and either
 * builds the binding or throws.
 */
package app.journal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miretra.android.R;

public final class SingleLabelBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    private SingleLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLabelBinding bind(@NonNull View rootView) {
        // With one view there is no labeled block: the null check throws at once, naming the
        // resource of the one id looked up, and the root cast afterwards throws ClassCastException
        // for a root that is not a ConstraintLayout.
        TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.D);
        if (labelText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.D)));
        }

        return new SingleLabelBinding((ConstraintLayout) rootView, labelText);
    }


}
