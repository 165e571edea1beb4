/*
 * Shows the onboarding info screen as a data-bound dialog fragment and moves the user on to the
 * contact-permission step when the proceed text is tapped. onCreateView inflates the binding and
 * hands it to the base class through setBinding before setup runs, so getBinding is already filled
 * when onViewCreated reads tvProceed. The tap handler logs an analytics event and then shows
 * OnBoardingContactPermission in the activity's container.
 */
package com.miretra.android.flow.onboarding.ui.newFlow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.miretra.android.BaseViewModel;
import com.miretra.android.base.LWBaseDialogFragment;
import com.miretra.android.R;
import com.miretra.android.analytics.events.onboarding.info.AnalyticsTracker;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.databinding.OnBoardingInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnBoardingInfoScreen extends LWBaseDialogFragment<BaseViewModel, OnBoardingInfoBinding> {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root view is added to container by the
        // fragment machinery, not here.
        OnBoardingInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_info_screen, container, false);
        setBinding(binding);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        } else {
            // setup runs only after the activity null check, and it receives the plain
            // BaseViewModel class as the view model type.
            this.setup(activity, BaseViewModel.class, this.getBinding());
            View root = ((OnBoardingInfoBinding) this.getBinding()).getRoot();
            return root;
        }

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView proceedView = ((OnBoardingInfoBinding) this.getBinding()).tvProceed;
        // Each tap accepted by setSafeClickListener creates a new tracker and a new permission
        // fragment.
        app.common.CommonUiUtilsKtKt.setSafeClickListener(proceedView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                (new AnalyticsTracker()).track();

                OnBoardingContactPermission permission = new OnBoardingContactPermission();
                FragmentActivity activity = OnBoardingInfoScreen.this.getActivity();
                if (activity == null) {
                    throw new NullPointerException();
                } else {
                    // 16 masks the fifth argument so its default value is used
                    LWMasterDialogFragment.Companion.showFragment$default(LWMasterDialogFragment.Companion, activity, R.id.container, permission, "", false, 16, null);

                }
                return Unit.INSTANCE;
            }
        });

    }
}
