/*
 * Holds direct references to a list screen's ConstraintLayout root, its RecyclerView and the
 * nested binding of an included layout, so callers skip view lookups. The one-argument inflate
 * passes the default binding component to the two-argument form. That form inflates
 * R.layout.accepted_invite_list_fragment with no parent and returns the typed binding.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.R;

public abstract class AcceptedInviteListFragmentBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    /**
     * This is the nested binding of an included layout, so its views are reached through this
     * object rather than from the root.
     */
    @NonNull
    public final StateBaseBinding stateView;
    // Views


    protected AcceptedInviteListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ConstraintLayout root, RecyclerView list, StateBaseBinding stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.list = list;
        this.stateView = stateView;
    }

    @NonNull
    public static AcceptedInviteListFragmentBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AcceptedInviteListFragmentBinding inflate(@NonNull LayoutInflater _inflater,
                                                            @Nullable Object _bindingComponent) {
        // A null parent with attachToParent false drops the root's layout_ attributes from the
        // XML. A container that later adds getRoot() applies its own default layout params unless
        // the caller supplies some.
        return ViewDataBinding.<AcceptedInviteListFragmentBinding>inflateInternal(_inflater, R.layout.accepted_invite_list_fragment, null, false, _bindingComponent);
    }

}
