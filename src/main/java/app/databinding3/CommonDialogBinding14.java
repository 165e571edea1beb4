/*
 * Base type for a data-binding class of a dialog layout inside a CoordinatorLayout, exposing
 * eleven final view references. These are close and search icons, a SearchView, a progress bar, a
 * RecyclerView list, a container, a content frame, an action button and a title. The single bound
 * variable is a CommonDialogModel kept in the protected dialog field for a concrete subclass to
 * read during binding. The constructor only stores views the binding framework already located in
 * the inflated hierarchy.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding14 extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView list;

    /**
     * This is the AppCompat SearchView from androidx, not android.widget.SearchView, so callers
     * must use the androidx listener types.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    protected CommonDialogModel dialog;

    protected CommonDialogBinding14( Object _bindingComponent, View _root,
                       int _localFieldCount, CoordinatorLayout coordinator,
                    ConstraintLayout rootLayout, FrameLayout contentFrame,
                    ImageView closeIcon, ImageView searchIcon, ProgressBar progress,
                    LinearLayout container, RecyclerView list, SearchView searchView,
                    Button actionButton, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.progress = progress;
        this.container = container;
        this.list = list;
        this.searchView = searchView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
