/*
 * Binds eleven descendants of a CoordinatorLayout-rooted layout, including a RecyclerView, four
 * ImageViews, an EditText, a CardView and a ConstraintLayout, to typed final fields. The static
 * bind method is the sole entry point: it resolves the ids one by one, hands all results to the
 * private constructor once every one is found, and otherwise throws a NullPointerException built
 * from the first missing id's resource name. getRoot returns the root bind was given, typed as
 * CoordinatorLayout.
 */
package app.journal.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public final class JournalListEditBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Stored after bind casts it and returned unchanged by getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView imageThumb;

    @NonNull
    public final CardView cardContent;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Three ImageView parameters sit next to one another, so the argument order in bind is what
     * keeps each field on its own view; a swap would still compile.
     */
    private JournalListEditBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull RecyclerView listView, @NonNull ImageView imageBack,
                                   @NonNull ImageView imageIcon, @NonNull ImageView imageAction,
                                   @NonNull EditText inputText, @NonNull TextView titleText,
                                   @NonNull TextView subtitleText, @NonNull ImageView imageThumb,
                                   @NonNull CardView cardContent, @NonNull TextView labelText,
                                   @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.imageBack = imageBack;
        this.imageIcon = imageIcon;
        this.imageAction = imageAction;
        this.inputText = inputText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageThumb = imageThumb;
        this.cardContent = cardContent;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static JournalListEditBinding bind(@NonNull View rootView) {
        int id;
        // Any null result breaks out here with id still set, so the throw after the block names
        // the first view that was not found and the steps after it never run.
        missingId: {
            id = R.id.b;
            // findChildViewById looks only through the descendants of rootView and returns null if
            // rootView is not a ViewGroup, which the null check below then reports as a missing
            // view.
            RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.g;
            ImageView imageBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }
            id = R.id.h;
            ImageView imageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            id = R.id.i;
            ImageView imageAction = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }
            id = R.id.r;
            EditText inputText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.N;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.O;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.g0;
            ImageView imageThumb = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageThumb == null) {
                break missingId;
            }
            id = R.id.h0;
            CardView cardContent = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContent == null) {
                break missingId;
            }
            id = R.id.t0;
            TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.u0;
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // Reached once all eleven lookups succeeded; casting rootView throws
            // ClassCastException when the root is some other type.
            return new JournalListEditBinding((CoordinatorLayout) rootView, listView, imageBack,
                    imageIcon, imageAction, inputText, titleText, subtitleText, imageThumb, cardContent,
                    labelText, contentLayout);
        }
        // Converts the failing id to its resource name for the message; an id missing from the
        // resources makes getResourceName throw Resources.NotFoundException first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
