/*
 * Abstract data-binding holder for a layout built around one RecyclerView. Callers hand a list of
 * Header items to the abstract setHeaders, and mHeaders is the field that subclasses use to hold
 * that list.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcore.model.Header;

import java.util.List;

public abstract class HeaderListBinding extends ViewDataBinding {

    public final RecyclerView list;
    protected List<Header> mHeaders;

    protected HeaderListBinding(Object bindingComponent, View rootView, int localFieldCount, RecyclerView list) {
        super(bindingComponent, rootView, localFieldCount);
        this.list = list;
    }

    public abstract void setHeaders(List<Header> headers);
}
