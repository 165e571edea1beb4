/*
 * Exposes seven descendants of a CoordinatorLayout-rooted layout as typed final fields, among them
 * a RecyclerView, an EditText and a ConstraintLayout. bind resolves the ids in the written order,
 * builds the binding only when all seven are present, and otherwise throws a NullPointerException
 * naming the first id it could not find.
 */
package app.journal.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public final class JournalListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView footerText;

    /**
     * Private with bind as its only caller, so none of the fields can be null.
     */
    private JournalListBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull RecyclerView listView,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull ImageView imageIcon,
                               @NonNull TextView labelText,
                               @NonNull ImageView imageAction,
                               @NonNull EditText inputText,
                               @NonNull TextView footerText) {
        this.rootView = rootView;
        this.listView = listView;
        this.contentLayout = contentLayout;
        this.imageIcon = imageIcon;
        this.labelText = labelText;
        this.imageAction = imageAction;
        this.inputText = inputText;
        this.footerText = footerText;
    }

    @NonNull
    public static JournalListBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break skips every later step and leaves id at the failing
        // constant, which the code after the block resolves to a resource name; if only
        // footerText's view is missing, the six earlier lookups all run and id holds the constant
        // used for footerText.
        missingId: {
            id = R.id.b;
            // The RecyclerView is returned as found; bind attaches no adapter or layout manager to
            // it.
            RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.e;
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.h;
            ImageView imageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            id = R.id.N;
            TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.T;
            ImageView imageAction = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }
            id = R.id.g0;
            EditText inputText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.t0;
            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout root is not a
            // CoordinatorLayout.
            return new JournalListBinding((CoordinatorLayout) rootView, listView, contentLayout, imageIcon,
                    labelText, imageAction, inputText, footerText);
        }
        // getResourceName throws Resources.NotFoundException for an unknown id, which would
        // replace the NullPointerException below.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
