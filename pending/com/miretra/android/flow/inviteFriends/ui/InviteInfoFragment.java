/*
 * Inflates the invite info layout through data binding and passes the host activity, the
 * FindFriendIntroViewModel class and the binding to the base class's setup, then returns the
 * binding's root as the fragment view. Every listener and lifecycle hook shown has an empty body
 * apart from null checks on its parameters.
 */
package com.miretra.android.flow.inviteFriends.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.miretra.android.base.LWBaseDialogFragment;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.InviteTemplateType;
import com.miretra.android.databinding.InviteInfoBinding;
import com.miretra.android.modules.friends.AddFriendAdapter;
import com.miretra.android.modules.friends.InviteTemplateAdapter;
import com.miretra.android.modules.friends.viewmodel.FindFriendIntroViewModel;
import com.miretra.android.utils.OnSpanClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InviteInfoFragment extends LWBaseDialogFragment<FindFriendIntroViewModel, InviteInfoBinding> implements View.OnClickListener, OnSpanClickListener {
    private InviteTemplateType lastSelectedTemplate;
    private AddFriendAdapter mAddFriendAdapter;
    private InviteTemplateAdapter mRecyclerViewAdapter;
    private List<InviteTemplateType> templateList = new ArrayList();
    private int lastActiveItemPosition = -1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // The layout is inflated without attaching to the container, because the fragment's parent
        // adds the returned root itself.
        InviteInfoBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.invite_info_fragment, viewGroup, false);
        FragmentActivity activity = getActivity();
        // When the fragment is not attached to an activity, creation ends in a
        // NullPointerException instead of returning a view.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            setup(activity, FindFriendIntroViewModel.class, binding);
            View root = binding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            return root;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void init() {
    }

    @Override
    public void setUpListeners() {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }

    @Override
    public void onClickSpannText(String str, int i, int i2) {
        // Only the text is checked: a null text throws, while the two int arguments are accepted
        // as they are.
        Intrinsics.checkParameterIsNotNull(str, "text");
    }

    public void onTemplateItemClick(InviteTemplateType inviteTemplateType, View view) {
        // Both template and view must be non-null or the call throws, and nothing else happens.
        Intrinsics.checkParameterIsNotNull(inviteTemplateType, "template");
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
