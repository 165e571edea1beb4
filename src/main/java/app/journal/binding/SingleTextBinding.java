/*
 * Binds one title TextView under a ConstraintLayout root, with a bind method that throws a
 * NullPointerException naming the id when that view is absent.
 */
package app.journal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miretra.android.R;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    private SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull

    public static SingleTextBinding bind(@NonNull View rootView) {
        // The search covers only descendants of rootView, so a root that is itself a TextView
        // yields null and fails here; getResourceName in the message throws
        // Resources.NotFoundException if the id is unknown.
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.x0);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.x0)));
        }

        return new SingleTextBinding((ConstraintLayout) rootView, titleText);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
