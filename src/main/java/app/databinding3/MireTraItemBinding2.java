/*
 * Keeps final references to a row layout's views and a protected MireTraEntity slot. It has no
 * setter, getter or inflate helper, so a concrete subclass must construct it. mMireTraEntity can
 * be filled only from subclasses or package code.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.home.MireTraEntity;

/**
 * Row bound from a MireTraEntity, with a root and four TextViews.
 */
public abstract class MireTraItemBinding2 extends ViewDataBinding {
    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final TextView footerText;

    protected MireTraEntity mMireTraEntity;

    /**
     * The four TextView arguments share a type, so the title, subtitle, description, footer order
     * is the only thing matching each one to its field.
     */
    protected MireTraItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, TextView titleText, TextView subtitleText,
            TextView descriptionText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
}
