/*
 * Declares typed references to the views of a relationship row, with one bindable
 * RelationShipModel.Result.Data. The views are two Barriers, a ConstraintLayout, an icon, title,
 * subtitle and action text views, a ProgressBar and a divider. The protected constructor passes
 * the binding component, root and observable-slot count to ViewDataBinding, then stores all nine
 * references.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.RelationShipModel;

public abstract class RelationShipBinding2 extends ViewDataBinding {

    /**
     * The Barriers are ConstraintLayout helpers that position other views and draw nothing
     * themselves.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final TextView relationTitle;

    @NonNull
    public final ConstraintLayout relationLayout;

    @NonNull
    public final ImageView relationIcon;

    @NonNull
    public final TextView relationSubtitle;

    @NonNull
    public final TextView relationAction;

    @NonNull
    public final ProgressBar relationProgress;

    @NonNull
    public final View relationDivider;
    /**
     * Typed as the nested Data class of RelationShipModel.Result, not as the top-level model.
     */
    @Bindable
    protected RelationShipModel.Result.Data mRelationData;

    protected RelationShipBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier topBarrier, Barrier bottomBarrier, TextView relationTitle,
        ConstraintLayout relationLayout, ImageView relationIcon, TextView relationSubtitle,
        TextView relationAction, ProgressBar relationProgress, View relationDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.relationTitle = relationTitle;
        this.relationLayout = relationLayout;
        this.relationIcon = relationIcon;
        this.relationSubtitle = relationSubtitle;
        this.relationAction = relationAction;
        this.relationProgress = relationProgress;
        this.relationDivider = relationDivider;
    }

}
