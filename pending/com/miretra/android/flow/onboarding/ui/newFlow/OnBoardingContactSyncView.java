/*
 * Drives the contact-sync step. When the view is created it asks for READ_CONTACTS, and a denial
 * goes straight to HomeNewActivity on a fresh task. On grant it observes the view model's
 * contact-sync result, and each emission asks for suggested friends and starts observing them. The
 * suggested-friends observer then picks the next screen: a non-empty list replaces the container
 * with ObAddFriendFragment at once, while an empty list shows a message and moves to
 * ObAddContactFragment after a delay. Because the observers are chained, suggestions are only
 * fetched after a sync result arrives.
 */
package com.miretra.android.flow.onboarding.ui.newFlow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.base.LWBaseDialogFragment;
import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.appdata.dto.response.ContactModel;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.data.model.home.FriendTypeCard;
import com.miretra.android.databinding.OnBoardingContactSyncBinding;
import com.miretra.android.flow.home.ui.HomeNewActivity;
import com.miretra.android.flow.onboarding.ui.viewmodel.OnBoardingContactViewModel;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OnBoardingContactSyncView extends LWBaseDialogFragment<OnBoardingContactViewModel, OnBoardingContactSyncBinding> {
    // Once contacts are synced, loads suggested friends and waits for them
    private final Observer<Pair<Boolean, List<ContactModel>>> contactSyncsObserver = new Observer<Pair<Boolean, List<ContactModel>>>() {
        @Override
        public final void onChanged(Pair<Boolean, List<ContactModel>> result) {
            // The pair's contents are not read, so any emission counts as a finished sync. The
            // fetch is requested before the observer is added, and each new sync emission requests
            // another fetch.
            OnBoardingContactSyncView.this.getViewModel().fetchSuggestedFriends();
            OnBoardingContactSyncView view = OnBoardingContactSyncView.this;
            view.addObserver(((OnBoardingContactViewModel) view.getViewModel()).getSuggestedFriends(),
                    OnBoardingContactSyncView.this.suggestedFriendObserver);
        }
    };
    /**
     * Held in a field so that the sync observer above can register this same instance when a sync
     * result arrives.
     */
    private Observer<List<FriendTypeCard>> suggestedFriendObserver = new Observer<List<FriendTypeCard>>() {
        @Override
        public final void onChanged(List<FriendTypeCard> list) {
            ((LottieAnimationView) OnBoardingContactSyncView.this.getView()
                    .findViewById(ViewIds.iv_plane)).m();
            // Only emptiness decides the route. For example, a list with one card goes straight to
            // ObAddFriendFragment, while an empty list first shows the message screen.
            if (list.isEmpty()) {
                TextView view = (TextView) OnBoardingContactSyncView.this.getView()
                        .findViewById(ViewIds.tv_title);
                Intrinsics.checkExpressionValueIsNotNull(view, "tv_title");
                view.setText("Hmm... looks like we couldn't find any friends already on Trailmate.");
                // Keeps the message on screen for 2000 ms before moving on. If the fragment
                // detaches within those 2 s, getActivity is null and the move is skipped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        LWMasterDialogFragment.Navigator navigator = LWMasterDialogFragment.Companion;
                        FragmentActivity activity = OnBoardingContactSyncView.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        LWMasterDialogFragment.Navigator.replaceFragment$default(navigator, activity, R.id.container, new ObAddContactFragment(), "", false, 16,
                                null);
                    }
                }, 2000L);
            } else {
                LWMasterDialogFragment.Navigator navigator = LWMasterDialogFragment.Companion;
                FragmentActivity activity = OnBoardingContactSyncView.this.getActivity();
                // Unlike the delayed path, this runs at once inside the callback and throws when
                // the fragment is detached instead of skipping.
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                LWMasterDialogFragment.Navigator.replaceFragment$default(navigator, activity, R.id.container, new ObAddFriendFragment(), "", false, 16, null);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated without attaching, and stored before setup, which reads it through getBinding.
        OnBoardingContactSyncBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.onboarding_contact_sync, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate<…t_sync, container, false)");
        setBinding(binding);
        FragmentActivity activity = getActivity();
        // Creation throws a NullPointerException when the fragment is not attached to an activity.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            setup(activity, OnBoardingContactViewModel.class, getBinding());
            View root = getBinding().getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            return root;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void setUpListeners() {
    }

    @Override
    public void init() {
    }

    @Override
    public boolean popBackStack() {
        // Returns true with no other effect, and its meaning is set by the base class.
        return true;
    }

    private final void openHomeView() {
        Intent intent = new Intent(getActivity(), HomeNewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        // Home is asked to show its first-time explore popup, the same exit the permission screen
        // uses.
        intent.putExtra("showFirstTimeExplorePopUP", true);
        String dataString = intent.getDataString();
        if (dataString != null && !StringsKt.isBlank(dataString)) {
            intent.setData(Uri.parse(dataString));
        }
        startActivity(intent);
        Activity activity = getActivity();
        // finish is skipped when the fragment has no activity.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The permission request is made on every view creation.
            AndPermission.with(activity).permission("android.permission.READ_CONTACTS").onGranted(new Action() {
                @Override // com.yanzhenjie.permission.Action
                public final void onAction(List<String> list) {
                    OnBoardingContactSyncView view = OnBoardingContactSyncView.this;
                    // The sync result is only observed after a grant, so without permission no
                    // sync result is read and no suggestions are fetched.
                    view.addObserver(((OnBoardingContactViewModel) view.getViewModel()).getContactSyncResult(),
                            OnBoardingContactSyncView.this.contactSyncsObserver);
                }
            }).onDenied(new Action() {
                @Override // com.yanzhenjie.permission.Action
                public final void onAction(List<String> list) {
                    // A denial skips the friend screens and ends onboarding at home.
                    OnBoardingContactSyncView.this.openHomeView();
                }
            }).start();
        } else {
            // A fragment that is detached at this point throws instead of making the request.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
