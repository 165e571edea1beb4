/*
 * Base type for a data-binding class of a layout that pairs a submit Button with a RecyclerView
 * list inside a root ConstraintLayout, plus a nested BaseButtonImageBinding as mainPanel. It
 * declares no variables, so it only hands callers typed references to these views, each assigned
 * once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class ButtonRecyclerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BaseButtonImageBinding mainPanel;

    protected ButtonRecyclerLayoutBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, Button submitButton, RecyclerView itemList,
                       ConstraintLayout rootLayout, BaseButtonImageBinding mainPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.itemList = itemList;
        this.rootLayout = rootLayout;
        this.mainPanel = mainPanel;
    }
}
