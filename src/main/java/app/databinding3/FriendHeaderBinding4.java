/*
 * Base type for a data-binding class of a header row with a single title TextView, bound to a
 * HeaderModel parameterized by ContactResponse.Result.MiretraUsers and String and kept in the
 * protected header field for a concrete subclass to read.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.ContactResponse;
import com.miretra.android.appdata.view.friendship.HeaderModel;

public abstract class FriendHeaderBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected HeaderModel<ContactResponse.Result.MiretraUsers, String> header;

    protected FriendHeaderBinding4( Object _bindingComponent, View _root,
                       int _localFieldCount, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
