/*
 * Holds a list screen's views: a title and icon, a content layout, a RecyclerView, a
 * SwipeRefreshLayout, and a nested StateBaseBinding used for status display. It also holds three
 * strings for the empty, error and header texts.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.binding.StateBaseBinding;

public abstract class RefreshableListBinding3 extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * This is a nested binding rather than a view, so its own views are reached through this
     * field.
     */
    public final StateBaseBinding statusView;

    protected String emptyText;

    protected String errorText;

    protected String headerText;

    protected RefreshableListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,
            ImageView iconImage,
            LinearLayout contentLayout,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            StateBaseBinding statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    /**
     * Each setter takes a plain String and is abstract. The emptyText, errorText and headerText
     * fields above are where subclasses can keep the values.
     */
    public abstract void setEmptyMessage(String emptyText);

    public abstract void setErrorMessage(String errorText);

    public abstract void setHeader(String headerText);
}
