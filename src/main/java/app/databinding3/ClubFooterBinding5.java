/*
 * Wraps a single footer TextView and one bindable ClubFooter value; the view is fixed when a
 * subclass constructor passes it in, and assigning the footer value is left to subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter;

public abstract class ClubFooterBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView footerText;
    @Bindable
    protected ClubFooter mFooter;

    protected ClubFooterBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
    }
}
