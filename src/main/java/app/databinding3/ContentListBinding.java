/*
 * Binding for a screen with a RecyclerView list and an included toolbar, holding a title, a
 * subtitle and an emptyText as bindable strings. Each string has an abstract setter, so a concrete
 * subclass decides how a new value is stored and which views refresh.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class ContentListBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView list;
    /**
     * toolbarBinding is the binding of an included layout; its views and variables are reached
     * through it.
     */
    @NonNull
    public final BaseButtonImageBinding toolbarBinding;
    
    // Bound fields
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String emptyText;
    
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setEmptyText(@Nullable String emptyText);
    
    protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, RecyclerView list, BaseButtonImageBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.list = list;
        this.toolbarBinding = toolbarBinding;
    }
}
