/*
 * Abstract data-binding holder for a section with an icon, a RelativeLayout container, a
 * RecyclerView and a TextView. The MomentsListModel it shows is kept in mMoments for a subclass to
 * bind. The constructor stores the four views only after ViewDataBinding has been set up by the
 * super call.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.daily.MomentsListModel;

public abstract class MomentsListBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RelativeLayout container;
    public final RecyclerView list;
    public final TextView emptyText;
    protected MomentsListModel mMoments;

    protected MomentsListBinding(Object bindingComponent, View rootView, int localFieldCount, ImageView icon, RelativeLayout container, RecyclerView list, TextView emptyText) {
        super(bindingComponent, rootView, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
    }
}
