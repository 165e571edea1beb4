/*
 * Dialog that lists the pending friend requests passed in its arguments and closes itself when its
 * view model signals it. onCreate gets a FriendRequestViewModel scoped to this fragment and starts
 * observing its action and dismiss LiveData. onCreateView inflates the data-binding layout, gives
 * it the view model, and then calls init. init copies the "pendingRequest" list into the view
 * model and attaches a vertical RecyclerView whose adapter uses the same view model. This order is
 * required: the binding and init both read friendRequestViewModel, so onCreate must finish first,
 * and init reads binding, so it must run after inflation.
 */
package com.miretra.android.flow.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel;
import com.miretra.android.appdata.dto.response.RelationShipModel;
import com.miretra.android.databinding.FriendRequestPopupBinding;
import com.miretra.android.flow.home.viewmodel.FriendRequestViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FriendRequestsPopup extends DialogFragment {
    private HashMap _$_findViewCache;
    /**
     * Assigned in onCreateView; any read before that throws an uninitialized-property exception.
     */
    private FriendRequestPopupBinding binding;
    /**
     * Assigned in onCreate and shared by the binding, init and the adapter.
     */
    private FriendRequestViewModel friendRequestViewModel;

    /**
     * Its onChanged does nothing, so action results emitted by the view model cause no effect in
     * this class.
     */
    private final Observer<ActionOnRelationshipModel> actionOnRequestObserver = ActionObserver.instance;

    private final Observer<Boolean> dismissObserver = new Observer<Boolean>() {
        @Override
        public final void onChanged(Boolean bool) {
            // A null emission throws here; false is ignored, and only true closes the dialog.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (bool.booleanValue()) {
                FriendRequestsPopup.this.dismiss();
            }
        }
    };

    /**
     * Holds no state, so a single shared instance serves every popup.
     */
    static final class ActionObserver<T> implements Observer<ActionOnRelationshipModel> {
        public static final ActionObserver instance = new ActionObserver();

        ActionObserver() {
        }

        @Override
        public final void onChanged(ActionOnRelationshipModel actionOnRelationshipModel) {
        }
    }

    /**
     * Requires a parcelable ArrayList under "pendingRequest" in the arguments. If the arguments or
     * the key are missing, throwNpe raises a NullPointerException and the popup fails to build its
     * view.
     */
    private final void init() {
        ArrayList<RelationShipModel.Result.Data> pendingRequests;
        Bundle arguments = getArguments();
        if (arguments != null) {
            pendingRequests = arguments.getParcelableArrayList("pendingRequest");
        } else {
            pendingRequests = null;
        }
        FriendRequestViewModel friendRequestViewModel = this.friendRequestViewModel;
        if (friendRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendRequestViewModel");
        }
        if (pendingRequests == null) {
            Intrinsics.throwNpe();
        }
        // The same list goes to three places: the setter, the LiveData (if present) and the count;
        // for example, three entries give a count of 3.
        friendRequestViewModel.setPendingRequests(pendingRequests);
        FriendRequestViewModel friendRequestViewModel2 = this.friendRequestViewModel;
        if (friendRequestViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendRequestViewModel");
        }
        MutableLiveData<ArrayList<RelationShipModel.Result.Data>> pendingRequestList = friendRequestViewModel2.getPendingRequestList();
        if (pendingRequestList != null) {
            // setValue is allowed here because onCreateView runs on the main thread.
            pendingRequestList.setValue(pendingRequests);
        }
        FriendRequestViewModel friendRequestViewModel3 = this.friendRequestViewModel;
        if (friendRequestViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendRequestViewModel");
        }
        friendRequestViewModel3.getPendingRequestCount().set(pendingRequests.size());
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        FriendRequestPopupBinding friendRequestPopupBinding = this.binding;
        if (friendRequestPopupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView recyclerView = friendRequestPopupBinding.friendsRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.friendsRecycler");
        recyclerView.setLayoutManager(linearLayoutManager);
        FriendRequestPopupBinding friendRequestPopupBinding2 = this.binding;
        if (friendRequestPopupBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView recyclerView2 = friendRequestPopupBinding2.friendsRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.friendsRecycler");
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        FriendRequestPopupBinding friendRequestPopupBinding3 = this.binding;
        if (friendRequestPopupBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView recyclerView3 = friendRequestPopupBinding3.friendsRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.friendsRecycler");
        FriendRequestViewModel friendRequestViewModel4 = this.friendRequestViewModel;
        if (friendRequestViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendRequestViewModel");
        }
        // The adapter receives the view model rather than the list, so it reads requests and sends
        // actions through that shared instance.
        recyclerView3.setAdapter(new FriendRequestsAdapter(friendRequestViewModel4));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment lives.
        ViewModel viewModel = ViewModelProviders.of(this).get(FriendRequestViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th…estViewModel::class.java)");
        FriendRequestViewModel friendRequestViewModel = (FriendRequestViewModel) viewModel;
        this.friendRequestViewModel = friendRequestViewModel;
        if (friendRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendRequestViewModel");
        }
        LiveData<ActionOnRelationshipModel> getActionOnRequest = friendRequestViewModel.getGetActionOnRequest();
        if (getActionOnRequest != null) {
            // Registered with the fragment as owner, once per fragment instance. The observers
            // stay active across view recreation and are removed only when the fragment is
            // destroyed.
            getActionOnRequest.observe(this, this.actionOnRequestObserver);
        }
        FriendRequestViewModel friendRequestViewModel2 = this.friendRequestViewModel;
        if (friendRequestViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendRequestViewModel");
        }
        LiveData<Boolean> dismissPopup = friendRequestViewModel2.getDismissPopup();
        if (dismissPopup != null) {
            dismissPopup.observe(this, this.dismissObserver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the DialogFragment attaches the returned root view
        // itself.
        ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(inflater, R.layout.friend_req_pop_up_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingInflate, "DataBindingUtil.inflate(…layout, container, false)");
        FriendRequestPopupBinding friendRequestPopupBinding = (FriendRequestPopupBinding) viewDataBindingInflate;
        this.binding = friendRequestPopupBinding;
        if (friendRequestPopupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        FriendRequestViewModel friendRequestViewModel = this.friendRequestViewModel;
        if (friendRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendRequestViewModel");
        }
        friendRequestPopupBinding.setViewModel(friendRequestViewModel);
        FriendRequestPopupBinding friendRequestPopupBinding2 = this.binding;
        if (friendRequestPopupBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Lets binding expressions observe LiveData on the view model and update the layout
        // automatically.
        friendRequestPopupBinding2.setLifecycleOwner(this);
        // Runs only after binding and the view model are set, because init reads both.
        init();
        FriendRequestPopupBinding friendRequestPopupBinding3 = this.binding;
        if (friendRequestPopupBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return friendRequestPopupBinding3.getRoot();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view lookup cache so it holds no views from the destroyed layout.
        _$_clearFindViewByIdCache();
    }
}
