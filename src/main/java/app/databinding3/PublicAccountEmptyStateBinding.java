/*
 * Wraps a single message TextView and a protected bindable PublicAccountEmptyStateDTO slot. No
 * setter, getter or inflate method is declared, so the DTO is assigned only by subclasses or
 * package code.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.profile.PublicAccountEmptyStateDTO;

public abstract class PublicAccountEmptyStateBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected PublicAccountEmptyStateDTO mAccount;
    // Variables


    // Views
    @NonNull
    public final TextView messageText;
    // Views


    protected PublicAccountEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

}
