/*
 * Holds the views of a discover list item: five constraint barriers, three text views, a progress
 * bar, the container and the binding of an included layout. It also holds two bindable values, a
 * DiscoverItem and a name. The constructor stores the views in argument order, which mixes
 * barriers and views, so a caller must follow the parameter list exactly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.DorbeDorModel;

public abstract class DiscoverItemBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final Barrier barrierStart;
    @NonNull
    public final Barrier barrierEnd;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final Barrier barrierTop;
    /**
     * progressOverlay is the binding of an included layout, not a View; the included views are
     * reached through it.
     */
    @NonNull
    public final AmbassadorProfileBinding9 progressOverlay;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Barrier barrierActions;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    
    // Bound fields
    @Bindable
    protected DorbeDorModel.DiscoverItem item;
    @Bindable
    protected String name;
    
    /**
     * There are five Barrier and three TextView parameters, so many arguments share a type and a
     * swap compiles silently. Argument order is the only guard here.
     */
    protected DiscoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierStart, Barrier barrierEnd, TextView titleText, Barrier barrierBottom, Barrier barrierTop, AmbassadorProfileBinding9 progressOverlay, ProgressBar progress, ConstraintLayout container, Barrier barrierActions, TextView subtitleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.titleText = titleText;
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.progressOverlay = progressOverlay;
        this.progress = progress;
        this.container = container;
        this.barrierActions = barrierActions;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
