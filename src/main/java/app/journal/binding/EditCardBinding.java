/*
 * Wraps an inflated layout rooted in a CoordinatorLayout and exposes sixteen of its descendants as
 * typed public fields: images, texts, an EditText, plain divider views, a horizontal scroll
 * container, a CardView and a ConstraintLayout. bind is the only way in: it resolves each id in
 * turn, then either passes all sixteen results to the private constructor or, on the first id that
 * resolves to nothing, throws a NullPointerException carrying that id's resource name. The fields
 * are final and set once, so a binding keeps pointing at the views it was built from.
 */
package app.journal.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.miretra.android.R;

public final class EditCardBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The same object that was passed to bind, after its cast; kept private and handed out only by
     * getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final HorizontalScrollView scrollContainer;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final CardView cardContent;

    @NonNull
    public final ImageView imageThumb;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Only bind calls this, with arguments in the order of its lookups; several neighbouring
     * parameters share a type, such as the ImageViews, so swapping two would still compile but
     * attach fields to the wrong views.
     */
    private EditCardBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageBack,
                            @NonNull ImageView imageAction, @NonNull ImageView imageIcon,
                            @NonNull TextView titleText, @NonNull TextView subtitleText,
                            @NonNull View dividerView, @NonNull EditText inputText,
                            @NonNull View leftDivider, @NonNull View rightDivider,
                            @NonNull HorizontalScrollView scrollContainer,
                            @NonNull ImageView imageHeader, @NonNull CardView cardContent,
                            @NonNull ImageView imageThumb, @NonNull TextView labelText,
                            @NonNull ConstraintLayout contentLayout, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.imageAction = imageAction;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.inputText = inputText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.scrollContainer = scrollContainer;
        this.imageHeader = imageHeader;
        this.cardContent = cardContent;
        this.imageThumb = imageThumb;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @NonNull
    public static EditCardBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the shared throw below, with id left
        // at the failing constant. For example, if the first five lookups succeed and the
        // dividerView lookup returns null, id still equals the constant used for dividerView and
        // the ten later lookups never run.
        missingId: {
            id = R.id.g;
            // findChildViewById returns null rather than throwing when no descendant of rootView
            // carries the id, which is what these null checks rely on; a view of a different class
            // under the id makes the cast throw ClassCastException instead.
            ImageView imageBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }
            id = R.id.h;
            ImageView imageAction = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }
            id = R.id.i;
            ImageView imageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            id = R.id.j;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.k;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.o;
            // No cast here or for the two divider lookups below: any View subclass with the id is
            // accepted, so only a missing view can fail these steps.
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.r;
            EditText inputText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.y;
            View leftDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftDivider == null) {
                break missingId;
            }
            id = R.id.z;
            View rightDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rightDivider == null) {
                break missingId;
            }
            id = R.id.B;
            // The cast requires a HorizontalScrollView or a subclass of it.
            HorizontalScrollView scrollContainer = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.g0;
            ImageView imageHeader = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }
            id = R.id.h0;
            CardView cardContent = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContent == null) {
                break missingId;
            }
            id = R.id.m0;
            ImageView imageThumb = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageThumb == null) {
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
            id = R.id.v0;
            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // Runs only after all sixteen lookups returned views; the root cast throws
            // ClassCastException if the layout's root is not a CoordinatorLayout.
            return new EditCardBinding((CoordinatorLayout) rootView, imageBack, imageAction, imageIcon,
                    titleText, subtitleText, dividerView, inputText, leftDivider, rightDivider,
                    scrollContainer, imageHeader, cardContent, imageThumb, labelText, contentLayout,
                    footerText);
        }
        // The message names the resource rather than the raw integer; getResourceName itself
        // throws Resources.NotFoundException if id is unknown to the resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
