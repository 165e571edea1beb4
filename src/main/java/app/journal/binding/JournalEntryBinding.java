/*
 * Holds typed references to twenty child views of a CoordinatorLayout-rooted layout: ten texts,
 * two images, two EditTexts, three CardViews, a plain divider view and two ConstraintLayouts. bind
 * resolves the ids one after another, stopping at the first that matches no descendant, and only
 * when all twenty resolve does it call the private constructor, which stores them in final fields.
 * A missing view surfaces as a NullPointerException whose message carries the resource name of the
 * id that failed; getRoot returns the root given to bind.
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

import com.miretra.android.R;

public final class JournalEntryBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view passed to bind, cast to CoordinatorLayout; lookups search only its
     * descendants, never the root itself.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView cardPrimary;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final EditText inputPrimary;

    @NonNull
    public final CardView cardSecondary;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelPrimary;

    @NonNull
    public final TextView labelSecondary;

    @NonNull
    public final ConstraintLayout layoutPrimary;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final EditText inputSecondary;

    @NonNull
    public final CardView cardTertiary;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final ConstraintLayout layoutSecondary;

    /**
     * Private and reached only from bind, so every field is set from a lookup that returned
     * non-null; argument order must match the parameter list, since many parameters share the
     * TextView type and a swap would still compile.
     */
    private JournalEntryBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView imageIcon, @NonNull TextView subtitleText,
            @NonNull CardView cardPrimary, @NonNull ImageView imageAction,
            @NonNull EditText inputPrimary, @NonNull CardView cardSecondary,
            @NonNull View dividerView, @NonNull TextView labelPrimary,
            @NonNull TextView labelSecondary, @NonNull ConstraintLayout layoutPrimary,
            @NonNull TextView textDate, @NonNull TextView textTime,
            @NonNull EditText inputSecondary, @NonNull CardView cardTertiary,
            @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
            @NonNull TextView textFourth, @NonNull ConstraintLayout layoutSecondary) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.imageIcon = imageIcon;
      this.subtitleText = subtitleText;
      this.cardPrimary = cardPrimary;
      this.imageAction = imageAction;
      this.inputPrimary = inputPrimary;
      this.cardSecondary = cardSecondary;
      this.dividerView = dividerView;
      this.labelPrimary = labelPrimary;
      this.labelSecondary = labelSecondary;
      this.layoutPrimary = layoutPrimary;
      this.textDate = textDate;
      this.textTime = textTime;
      this.inputSecondary = inputSecondary;
      this.cardTertiary = cardTertiary;
      this.textFirst = textFirst;
      this.textSecond = textSecond;
      this.textThird = textThird;
      this.textFourth = textFourth;
      this.layoutSecondary = layoutSecondary;
    }

    @NonNull
    public static JournalEntryBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as a jump target: a break leaves it with id set to the constant of
        // the lookup that failed and falls to the throw after the block, while a normal exit
        // happens only through the return inside.
        missingId: {
            id = R.id.a;
            // Each step assigns id before its lookup so that, if the lookup fails, id already
            // holds the right constant for the error message.
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.c;
            ImageView imageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.d;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.e;
            CardView cardPrimary = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardPrimary == null) {
                break missingId;
            }

            id = R.id.m;
            ImageView imageAction = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }

            id = R.id.s;
            EditText inputPrimary = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputPrimary == null) {
                break missingId;
            }

            id = R.id.t;
            CardView cardSecondary = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardSecondary == null) {
                break missingId;
            }

            id = R.id.A;
            // Fetched as a plain View with no cast, so this step fails only when no descendant
            // carries the id, never because of the view's type.
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.H;
            TextView labelPrimary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary == null) {
                break missingId;
            }

            id = R.id.I;
            TextView labelSecondary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelSecondary == null) {
                break missingId;
            }

            id = R.id.M;
            ConstraintLayout layoutPrimary = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutPrimary == null) {
                break missingId;
            }

            id = R.id.O;
            TextView textDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            // Only the first missing view is reported: a layout lacking the views for both
            // textTime and inputSecondary gets an error naming textTime's id, because that lookup
            // comes first.
            id = R.id.a0;
            TextView textTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.Y;
            EditText inputSecondary = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputSecondary == null) {
                break missingId;
            }

            id = R.id.Z;
            CardView cardTertiary = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardTertiary == null) {
                break missingId;
            }

            id = R.id.c0;
            TextView textFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.d0;
            TextView textSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.f0;
            TextView textThird = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.t0;
            TextView textFourth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = R.id.u0;
            ConstraintLayout layoutSecondary = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSecondary == null) {
                break missingId;
            }

            // Reached only after twenty non-null lookups; the root cast throws ClassCastException
            // when rootView is not a CoordinatorLayout, after all child lookups have already run.
            return new JournalEntryBinding((CoordinatorLayout) rootView, titleText, imageIcon,
                    subtitleText, cardPrimary, imageAction, inputPrimary, cardSecondary, dividerView,
                    labelPrimary, labelSecondary, layoutPrimary, textDate, textTime, inputSecondary,
                    cardTertiary, textFirst, textSecond, textThird, textFourth, layoutSecondary);
        }
        // id here is the constant of the failing step; getResourceName turns it into the
        // resource's name and throws Resources.NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
