/*
 * Abstract data binding base for an interest suggestion layout, holding final references to two
 * guidelines, an interest widget, an included ViewStackBinding and three text views. The static
 * inflate overloads build an instance by inflating the ob_interest_suggestion layout through
 * ViewDataBinding.inflateInternal. The one-argument form uses DataBindingUtil's default component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;

public abstract class InterestSuggestionBinding extends ViewDataBinding {

    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final InterestWidget interestWidget;
    public final ViewStackBinding include;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView actionView;

    protected InterestSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,Guideline guidelineStart,Guideline guidelineEnd,InterestWidget interestWidget,ViewStackBinding include,TextView titleView,TextView descriptionView,TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.interestWidget = interestWidget;
        // include is the binding of an included layout, so that layout's views are reached through
        // it rather than through fields of this class.
        this.include = include;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }


    public static InterestSuggestionBinding inflate(LayoutInflater inflater) {
        // Uses whatever component DataBindingUtil currently holds as its default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InterestSuggestionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToParent false leaves the inflated view detached, so the caller
        // must add the binding's root to a hierarchy itself.
        return ViewDataBinding.<InterestSuggestionBinding>inflateInternal(inflater, com.miretra.android.R.layout.ob_interest_suggestion, null, false, bindingComponent);
    }


    /**
     * The submit button of the interest picker (@id/tv_submit): the Impl hands the views over in
     * their ids' order (tv_sub_title, tv_submit, tv_title), so it is the description view.
     */
    public TextView getTvSubmit() {
        return descriptionView;
    }
}
