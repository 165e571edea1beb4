/*
 * Declares typed references to the views of a moments screen and one bindable MomentsListModel.
 * The views are a CoordinatorLayout root, a ConstraintLayout container, two icons, a LinearLayout,
 * a RecyclerView, and title and subtitle text views. The protected constructor passes the binding
 * component, root and observable-slot count to ViewDataBinding and stores each view.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.MomentsListModel;

public abstract class MomentsListBinding3 extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout momentsRoot;

    @NonNull
    public final ConstraintLayout momentsContainer;

    @NonNull
    public final ImageView momentsIcon;

    @NonNull
    public final ImageView momentsIconEnd;

    @NonNull
    public final LinearLayout momentsEmptyLayout;

    /**
     * Nothing here sets an adapter or layout manager on this RecyclerView, so callers must attach
     * both before it shows items.
     */
    @NonNull
    public final RecyclerView momentsRecycler;

    @NonNull
    public final TextView momentsTitle;

    @NonNull
    public final TextView momentsSubtitle;
    @Bindable
    protected MomentsListModel mMomentsList;

    protected MomentsListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout momentsRoot, ConstraintLayout momentsContainer, ImageView momentsIcon,
        ImageView momentsIconEnd, LinearLayout momentsEmptyLayout, RecyclerView momentsRecycler,
        TextView momentsTitle, TextView momentsSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.momentsRoot = momentsRoot;
        this.momentsContainer = momentsContainer;
        this.momentsIcon = momentsIcon;
        this.momentsIconEnd = momentsIconEnd;
        this.momentsEmptyLayout = momentsEmptyLayout;
        this.momentsRecycler = momentsRecycler;
        this.momentsTitle = momentsTitle;
        this.momentsSubtitle = momentsSubtitle;
    }

}
