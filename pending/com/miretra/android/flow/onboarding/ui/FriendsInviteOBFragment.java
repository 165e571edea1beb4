/*
 * Shows an onboarding step with two buttons. Both replace the activity's container with a
 * QuestionsSummaryFragment and differ only in its findFriends argument. The find button first asks
 * for READ_CONTACTS, and only on grant does it schedule contact sync work and navigate with
 * findFriends true. A denial runs the no-op callback and leaves the user on this step. The skip
 * button navigates at once with findFriends false, and both click handlers are attached in
 * onViewCreated after onCreateView has stored the binding.
 */
package com.miretra.android.flow.onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.miretra.android.BaseViewModel;
import com.miretra.android.base.LWBaseDialogFragment;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.data.model.Option;
import com.miretra.android.databinding.FriendsInviteBinding;
import com.miretra.android.utils.workmanager.ContactSyncWorkScheduler;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendsInviteOBFragment extends LWBaseDialogFragment<BaseViewModel, FriendsInviteBinding> {
    /**
     * Both data fields are public and start as null. Their getters throw
     * UninitializedPropertyAccessException until a setter has stored a value, and the setters
     * reject null.
     */
    public ArrayList<Option> modelData;
    public BlankGeneralModel templateData;

    public final ArrayList<Option> getModelData() {
        ArrayList<Option> arrayList = this.modelData;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("modelData");
        throw null;
    }

    public final BlankGeneralModel getTemplateData() {
        BlankGeneralModel blankGeneralModel = this.templateData;
        if (blankGeneralModel != null) {
            return blankGeneralModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("templateData");
        throw null;
    }

    public final void setModelData(ArrayList<Option> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.modelData = arrayList;
    }

    public final void setTemplateData(BlankGeneralModel blankGeneralModel) {
        Intrinsics.checkParameterIsNotNull(blankGeneralModel, "<set-?>");
        this.templateData = blankGeneralModel;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // The binding is stored with setBinding before setup, because setup and the return below
        // read it back through getBinding.
        FriendsInviteBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_find_friends, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate<…riends, container, false)");
        setBinding(binding);
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so creation throws a NullPointerException here.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            setup(activity, BaseViewModel.class, getBinding());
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
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The generated binding field gives the button directly, so no id lookup is needed.
        Button button = ((FriendsInviteBinding) getBinding()).friendsFindButton;
        Intrinsics.checkExpressionValueIsNotNull(button, "binding.friendsFindButton");
        // Asks for contacts access, then opens the summary with friend search enabled
        final class FindFriendsClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View clickedView) {
                FragmentActivity activity = FriendsInviteOBFragment.this.getActivity();
                // The click itself needs an attached fragment: a null activity throws here instead
                // of returning, unlike the guarded grant callback below.
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AndPermission.with(activity).permission("android.permission.READ_CONTACTS")
                        .onGranted(new Action() {
                    @Override // com.yanzhenjie.permission.Action
                    public final void onAction(List<String> list) {
                        // The work is scheduled before the detach check, so the sync is queued
                        // even when the fragment is gone by the time the callback runs and
                        // navigation is skipped.
                        ContactSyncWorkScheduler.INSTANCE.schedule();
                        QuestionsSummaryFragment fragment = new QuestionsSummaryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("findFriends", true);
                        fragment.setArguments(bundle);
                        LWMasterDialogFragment.Navigator navigator = LWMasterDialogFragment.Companion;
                        // The grant callback arrives after the permission prompt closes. If the
                        // fragment was detached by then, it does not navigate.
                        FragmentActivity activity = FriendsInviteOBFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        LWMasterDialogFragment.Navigator.replaceFragment$default(navigator, activity, R.id.container, fragment, "", false,
                                16, null);
                    }
                }).onDenied(NoOpPermissionCallback.INSTANCE).start();
            }

            FindFriendsClick() {
                // The arity passed to Lambda is 1, matching Function1's single View argument.
                super(1);
            }
        }
        app.common.CommonUiUtilsKtKt.setSafeClickListener(button, new FindFriendsClick());
        Button button2 = ((FriendsInviteBinding) getBinding()).skipCtaButton;
        Intrinsics.checkExpressionValueIsNotNull(button2, "binding.skipCtaButton");
        // Opens the summary without friend search
        final class SkipClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View clickedView) {
                QuestionsSummaryFragment fragment = new QuestionsSummaryFragment();
                Bundle bundle = new Bundle();
                // This builds the same summary fragment as the find path, but with findFriends
                // false and without a permission request or sync scheduling.
                bundle.putBoolean("findFriends", false);
                fragment.setArguments(bundle);
                LWMasterDialogFragment.Navigator navigator = LWMasterDialogFragment.Companion;
                FragmentActivity activity = FriendsInviteOBFragment.this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                // Navigation here is immediate, so a fragment that is detached at click time
                // throws rather than being skipped.
                LWMasterDialogFragment.Navigator.replaceFragment$default(navigator, activity, R.id.container, fragment, "", false, 16, null);
            }

            SkipClick() {
                super(1);
            }
        }
        app.common.CommonUiUtilsKtKt.setSafeClickListener(button2, new SkipClick());
    }
}
