/*
 * Abstract data-binding base for a user guide layout: it exposes a container, a progress bar, a
 * list and three text views as public final fields, and keeps a guide model and a title string for
 * subclasses to bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.home.UserGuideModel;

public abstract class UserGuideBinding2 extends ViewDataBinding {

    public final ConstraintLayout layoutContainer;
    public final ProgressBar progressBar;
    public final RecyclerView guideList;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    // variables
    protected UserGuideModel UserGuide;
    protected String GuideTitle;

    protected UserGuideBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutContainer
        , ProgressBar progressBar
        , RecyclerView guideList
        , TextView titleView
        , TextView subtitleView
        , TextView actionView
    ) {
        // Hands the component, root and observable-field count to ViewDataBinding, then stores the
        // views located by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.progressBar = progressBar;
        this.guideList = guideList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

}
