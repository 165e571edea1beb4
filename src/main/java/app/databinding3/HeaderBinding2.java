package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.ContactResponse;
import com.miretra.android.appdata.view.friendship.HeaderModel;

/**
 * Abstract binding with a single title view. Its header model is typed over
 * ContactResponse.Result.MiretraUsers and String.
 */
public abstract class HeaderBinding2 extends ViewDataBinding {

    public final TextView titleText;

    protected HeaderModel<ContactResponse.Result.MiretraUsers, String> headerModel;

    protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
