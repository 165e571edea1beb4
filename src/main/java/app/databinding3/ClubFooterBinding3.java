/*
 * Binding for a club footer layout that has no view references, only a bindable ClubFooter for
 * binding expressions to read. The constructor passes its three arguments straight to
 * ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter;

public abstract class ClubFooterBinding3 extends ViewDataBinding {
    // Bound fields
    @Bindable
    protected ClubFooter footer;
    
    protected ClubFooterBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
