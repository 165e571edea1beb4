/*
 * Gives typed access to a RecyclerView and a title text under a ConstraintLayout root; bind
 * resolves both ids in order and throws a NullPointerException naming whichever is missing first,
 * so a binding exists only when both were found.
 */
package app.journal.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public final class RecyclerTitleBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    private RecyclerTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
                                 @NonNull TextView titleText) {
        this.rootView = rootView;
        this.listView = listView;
        this.titleText = titleText;
    }

    @NonNull
    public static RecyclerTitleBinding bind(@NonNull View rootView) {
        int id;
        // The break leaves id at the failing constant; if the RecyclerView's id matches nothing,
        // the title lookup never runs.
        missingId: {
            id = R.id.n0;
            RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.t0;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new RecyclerTitleBinding((ConstraintLayout) rootView, listView, titleText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
