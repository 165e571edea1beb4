/*
 * Abstract data-binding holder for the self_interest_update layout: a ConstraintLayout, two
 * Guidelines, an InterestWidget, an included layout held as a nested BaseButtonImageBinding, and
 * three text views. Its static inflate methods build the view hierarchy and return the matching
 * binding. The one-argument form uses the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.R;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;

public abstract class SelfInterestUpdateBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final InterestWidget interestWidget;
    public final BaseButtonImageBinding interest;
    public final TextView title;
    public final TextView subtitle;
    public final TextView action;

    protected SelfInterestUpdateBinding(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout root, Guideline startGuide, Guideline endGuide, InterestWidget interestWidget, BaseButtonImageBinding interest, TextView title, TextView subtitle, TextView action) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.interestWidget = interestWidget;
        this.interest = interest;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    public static SelfInterestUpdateBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() returns the component set for the whole app, which
        // is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SelfInterestUpdateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and with attachToParent false, so the caller must add the root
        // view to a parent itself. The cast relies on R.layout.self_interest_update being bound to
        // this binding type.
        return (SelfInterestUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.self_interest_update, null, false, bindingComponent);
    }
}
