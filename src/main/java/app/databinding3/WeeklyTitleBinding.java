/*
 * Abstract data-binding holder with one caption TextView and three fields for subclasses: a
 * WeeklyTitleCard in mCard, a String in mTitle and a String named text. @Bindable marks text as a
 * property that the data binding library can observe.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.WeeklyTitleCard;

public abstract class WeeklyTitleBinding extends ViewDataBinding {

    public final TextView caption;
    protected WeeklyTitleCard mCard;
    protected String mTitle;

    @Bindable
    protected String text;

    protected WeeklyTitleBinding(Object bindingComponent, View rootView, int localFieldCount, TextView caption) {
        super(bindingComponent, rootView, localFieldCount);
        this.caption = caption;
    }
}
