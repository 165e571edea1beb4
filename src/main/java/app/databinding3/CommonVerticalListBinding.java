/*
 * Abstract holder for a vertical list layout. It keeps final references to the layout's barrier,
 * title, content container, recycler list, subtitle and footer views. It also has a protected
 * field for the list model, which subclasses fill and bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.CommonVerticalListModel;

public abstract class CommonVerticalListBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * This class never assigns this field; subclasses store the bound model here.
     */
    protected CommonVerticalListModel commonVerticalList;

    protected CommonVerticalListBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, TextView titleText, ConstraintLayout contentLayout, RecyclerView recyclerList, TextView subtitleText, TextView footerText) {
        // The local field count tells the base class how many observable fields subclasses will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
