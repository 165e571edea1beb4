/*
 * Runs the onboarding contacts-permission step. On view creation it picks a description from the
 * first-journal argument and logs whether contacts access is already granted. The proceed button
 * logs its tap, asks for READ_CONTACTS, syncs contacts through the view model on grant, logs the
 * answer and then opens home. The skip button logs and opens home directly. openNextView is the
 * shared exit that starts HomeNewActivity on a fresh task and finishes this activity, while a
 * bottom-dialog path sends a grant to OnBoardingContactSyncView instead.
 */
package com.miretra.android.flow.onboarding.ui.newFlow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.miretra.android.base.LWBaseDialogFragment;
import com.miretra.android.MireTraApplication;
import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.analytics.events.contacts.ContactPermissionResultEvent;
import com.miretra.android.analytics.events.contacts.ContactsAccessAction;
import com.miretra.android.analytics.events.contacts.findfriends.FindFriendIntroShownEvent;
import com.miretra.android.analytics.events.contacts.sync.ContactSyncSkipAction;
import com.miretra.android.analytics.events.contacts.sync.ContactSyncStartAction;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.databinding.OnBoardingSyncPermissionBinding;
import com.miretra.android.dialog.CommonBottomDialog;
import com.miretra.android.lwcommonui.model.CommonDialogModel;
import com.miretra.android.flow.home.ui.HomeNewActivity;
import com.miretra.android.modules.friends.viewmodel.FindFriendIntroViewModel;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class OnBoardingContactPermission extends LWBaseDialogFragment<FindFriendIntroViewModel, OnBoardingSyncPermissionBinding> {
    /**
     * The companion has no members beyond its constructors, and the public one only delegates to
     * the private one, ignoring its marker argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * This key is read in onViewCreated, and callers put a boolean under it in the fragment's
     * arguments.
     */
    public static final String ARG_IS_FIRST_JOURNAL_FILLED = "argIsFirstJournalFilled";
    /**
     * Set on each view creation from the arguments and used only to choose the description text.
     */
    private boolean isPathFilled;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated without attaching, and the binding is stored before setup because setup reads
        // it back through getBinding.
        OnBoardingSyncPermissionBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.onboarding_sync_permission, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate<…ission, container, false)");
        setBinding(binding);
        FragmentActivity activity = getActivity();
        // Creation throws a NullPointerException when the fragment is not attached to an activity.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            setup(activity, FindFriendIntroViewModel.class, getBinding());
            View root = getBinding().getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            return root;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Absent arguments and a missing key both give false, since getBoolean defaults to false.
        // For example, arguments holding true show ob_contact_sync_msg_a, and no arguments show
        // ob_contact_sync_msg_b.
        boolean filled = false;
        if (arguments != null) {
            filled = arguments.getBoolean(ARG_IS_FIRST_JOURNAL_FILLED);
        }
        this.isPathFilled = filled;
        // The description is found through getView, which is the root returned by onCreateView, so
        // this has to run after that view exists.
        TextView textView = (TextView) getView().findViewById(ViewIds.tv_desc);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_desc");
        textView.setText(getString(this.isPathFilled ? R.string.ob_contact_sync_msg_a : R.string.ob_contact_sync_msg_b));
        // The event records whether READ_CONTACTS is already granted when the screen is shown,
        // before any prompt, together with the screen and a popup display type. It is sent on
        // every view creation.
        new ContactPermissionResultEvent(app.binding.FeedUtilsKtKt.hasPermission("android.permission.READ_CONTACTS", MireTraApplication.Companion.getContext()), app.binding.FeedUtilsKtKt.getAnalyticsScreen(this), ContactPermissionResultEvent.DisplayType.POPUP).track();
        TextView textView2 = ((OnBoardingSyncPermissionBinding) getBinding()).tvProceed;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.tvProceed");
        // Tracks the tap, asks for contacts access and moves on whatever the answer
        final class ProceedClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View clickedView) {
                // Both tap events are tracked before the prompt, so they are logged whatever the
                // user answers.
                new FindFriendIntroShownEvent().track();
                new ContactSyncStartAction(app.binding.FeedUtilsKtKt.getAnalyticsScreen(OnBoardingContactPermission.this)).track();
                FragmentActivity activity = OnBoardingContactPermission.this.getActivity();
                // A fragment that is detached at click time throws here.
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AndPermission.with(activity).permission("android.permission.READ_CONTACTS").onGranted(new Action() {
                    @Override // com.yanzhenjie.permission.Action
                    public final void onAction(List<String> list) {
                        // The sync is started before the access event and the navigation, and
                        // openNextView finishes the activity right after starting home.
                        FindFriendIntroViewModel.syncContacts$default(OnBoardingContactPermission.this.getViewModel(), false, 1, null);
                        new ContactsAccessAction(true,
                                app.binding.FeedUtilsKtKt.getAnalyticsScreen(OnBoardingContactPermission.this)).track();
                        OnBoardingContactPermission.this.openNextView();
                    }
                }).onDenied(new Action() {
                    @Override // com.yanzhenjie.permission.Action
                    public final void onAction(List<String> list) {
                        // A denial is logged as access false and still moves on to home, so the
                        // step does not stop on a refusal.
                        new ContactsAccessAction(false,
                                app.binding.FeedUtilsKtKt.getAnalyticsScreen(OnBoardingContactPermission.this)).track();
                        OnBoardingContactPermission.this.openNextView();
                    }
                }).start();
            }

            ProceedClick() {
                super(1);
            }
        }
        app.common.CommonUiUtilsKtKt.setSafeClickListener(textView2, new ProceedClick());
        TextView textView3 = ((OnBoardingSyncPermissionBinding) getBinding()).tvSkip;
        Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.tvSkip");
        // Skip logs its own action and leaves for home without a permission prompt or a sync.
        final class SkipClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View clickedView) {
                new ContactSyncSkipAction(app.binding.FeedUtilsKtKt.getAnalyticsScreen(OnBoardingContactPermission.this))
                        .track();
                OnBoardingContactPermission.this.openNextView();
            }

            SkipClick() {
                super(1);
            }
        }
        app.common.CommonUiUtilsKtKt.setSafeClickListener(textView3, new SkipClick());
    }

    @Override
    public boolean popBackStack() {
        // Returns true with no other effect, and the meaning of the value is set by the base
        // class.
        return true;
    }

    @Override
    public void init() {
    }

    @Override
    public void setUpListeners() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void openNextView() {
        // The intent carries a flag asking home to show its first-time explore popup.
        Intent intent = new Intent(getActivity(), HomeNewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        intent.putExtra("showFirstTimeExplorePopUP", true);
        String dataString = intent.getDataString();
        if (dataString != null && !StringsKt.isBlank(dataString)) {
            intent.setData(Uri.parse(dataString));
        }
        startActivity(intent);
        Activity activity = getActivity();
        // finish is skipped when getActivity returns null.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Builds a bottom dialog from an image, a title, a message and two button labels, and shows it
     * in the child fragment manager with an empty tag. It then wires the buttons: the handler asks
     * for contacts access and, on grant, replaces the container with OnBoardingContactSyncView,
     * while the cancel action opens home.
     */
    private final void showBottomDialog() {
        CommonDialogModel commonDialogModel = new CommonDialogModel(Integer.valueOf(R.drawable.ic_miretra_three_characters_new), "Trailmate is better\nwith loved one.", "To get the best experience on trailmate, we recommend adding your friends here.", "LOOK FOR FRIENDS", "MAYBE LATER", null, "custom_bottom_dialog", true, null, null);
        CommonBottomDialog dialog = CommonBottomDialog.Companion.newInstance(commonDialogModel);
        dialog.show(getChildFragmentManager(), "");
        dialog.setHandlerListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FragmentActivity activity = OnBoardingContactPermission.this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AndPermission.with(activity).permission("android.permission.READ_CONTACTS")
                        .onGranted(new Action() {
                    @Override // com.yanzhenjie.permission.Action
                    public final void onAction(List<String> list) {
                        LWMasterDialogFragment.Navigator navigator = LWMasterDialogFragment.Companion;
                        FragmentActivity activity = OnBoardingContactPermission.this.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        LWMasterDialogFragment.Navigator.replaceFragment$default(navigator, activity, R.id.container,
                                new OnBoardingContactSyncView(), "", false, 16, null);
                    }
                }).onDenied(NoOpPermissionCallback.INSTANCE).start();
                // The dialog is dismissed right after the request starts, not after the answer.
                // This works because the grant callback navigates through the fragment's activity
                // and does not need the dialog. A denial runs the no-op callback and nothing more.
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Cancelling skips the permission prompt entirely and ends onboarding at home.
                OnBoardingContactPermission.this.openNextView();
            }
        });
    }
}
