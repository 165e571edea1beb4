/*
 * Holds typed references to the views of a container layout: a tab strip, an included toolbar
 * binding and a ViewPager2 pager. It also builds that layout through two static inflate methods,
 * and the one-argument form calls the two-argument one. There are no bound variables, so nothing
 * is rebound after inflation.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class AmbassadorContainerBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final BaseButtonImageBinding toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    protected AmbassadorContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , BaseButtonImageBinding toolbar
        , androidx.viewpager2.widget.ViewPager2 pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }
    @NonNull
    public static AmbassadorContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the two-argument form with whatever default component DataBindingUtil currently
        // holds, so every caller of this overload shares that component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmbassadorContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a hierarchy itself. The cast relies on the layout resource producing a binding
        // of this type.
        return (AmbassadorContainerBinding) ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.super_ambassador_container, null, false, bindingComponent);
    }
}
