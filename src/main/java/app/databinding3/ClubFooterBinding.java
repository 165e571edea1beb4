/*
 * Abstract data-binding holder for a layout with one icon and two text views. A subclass receives
 * those views from the inflated hierarchy through the constructor, and the ClubFooter model it
 * binds is held in mFooter.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter;

public abstract class ClubFooterBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    protected ClubFooter mFooter;

    protected ClubFooterBinding(Object bindingComponent, View rootView, int localFieldCount, ImageView icon, TextView title, TextView subtitle) {
        super(bindingComponent, rootView, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
