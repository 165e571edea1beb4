/*
 * Keeps final references to the thirteen views of a card layout, two of which are nested bindings
 * of included layouts, of two different binding types. It declares no bindable variables and no
 * inflate method. Construction therefore goes through the protected constructor, which a subclass
 * calls with every view in parameter order.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

public abstract class CardContentBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    /**
     * headerInclude and footerInclude are nested bindings of separate types, each exposing the
     * views of its own included layout.
     */
    @NonNull
    public final ViewStackBinding headerInclude;

    @NonNull
    public final CardView card;

    @NonNull
    public final StateBaseBinding footerInclude;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final View divider;
    // Views


    protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Barrier barrier, ConstraintLayout root, FrameLayout contentFrame,
                                 ImageView image1, ImageView image2, ViewStackBinding headerInclude,
                                 CardView card, StateBaseBinding footerInclude, TextView text1,
                                 TextView text2, TextView text3, TextView text4, View divider) {
        // The base constructor takes the root view and the count of observed local fields, which
        // sizes the listener slots the base class keeps. The assignments below only store the
        // views passed in, so this class performs no lookup of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.root = root;
        this.contentFrame = contentFrame;
        this.image1 = image1;
        this.image2 = image2;
        this.headerInclude = headerInclude;
        this.card = card;
        this.footerInclude = footerInclude;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.divider = divider;
    }

}
