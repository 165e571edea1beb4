/*
 * Abstract data-binding holder that keeps three text views of an inflated layout. It also keeps a
 * CreateWithOverlay model in mCreate, which a subclass reads when it writes values into those
 * views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.user.CreateWithOverlay;

public abstract class CreateOverlayBinding extends ViewDataBinding {

    public final TextView first;
    public final TextView second;
    public final TextView third;
    protected CreateWithOverlay mCreate;

    protected CreateOverlayBinding(Object bindingComponent, View rootView, int localFieldCount, TextView first, TextView second, TextView third) {
        super(bindingComponent, rootView, localFieldCount);
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
