/*
 * Gives typed access to an invite screen's views: three images, two LinearLayouts and a
 * ConstraintLayout section, a SearchView, a RecyclerView, two texts, a barrier and a nested
 * StateBaseBinding. It declares no bindable variables, so the caller pushes all content into the
 * views directly. inflate(LayoutInflater) picks the default binding component and forwards to the
 * two-argument inflate, which loads R.layout.invite_friends_fragment_new without a parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.R;

public abstract class InviteFriendsFragmentBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    /**
     * layout3 is a ConstraintLayout while layout1 and layout2 are LinearLayouts, so code that
     * changes their children must use each parent type's own layout params.
     */
    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is the platform android.widget.SearchView rather than the AndroidX appcompat one, so
     * listeners and query handling use the platform API.
     */
    @NonNull
    public final SearchView searchView;

    /**
     * This is the included layout's binding, and the views inside it are reached through this
     * field.
     */
    @NonNull
    public final StateBaseBinding headerInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;
    // Views


    protected InviteFriendsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Barrier barrier, ConstraintLayout root, ImageView image1,
                                           ImageView image2, ImageView image3, LinearLayout layout1,
                                           LinearLayout layout2, ConstraintLayout layout3,
                                           RecyclerView recyclerView, SearchView searchView,
                                           StateBaseBinding headerInclude, TextView titleText,
                                           TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static InviteFriendsFragmentBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InviteFriendsFragmentBinding inflate(@NonNull LayoutInflater _inflater,
                                                       @Nullable Object _bindingComponent) {
        // The layout resource name differs from the class name, and renaming that layout file
        // breaks this R.layout reference at build time.
        return ViewDataBinding.<InviteFriendsFragmentBinding>inflateInternal(_inflater, R.layout.invite_friends_fragment_new, null, false, _bindingComponent);
    }

}
