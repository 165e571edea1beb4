/*
 * Builds the settings screen: it inflates the layout, passes the view model class and binding to
 * the base class's setup, and shows the installed app version. setUpObservers wires each settings
 * row to an analytics event and then a destination. Most rows replace the content of the home
 * pager container through LWMasterDialogFragment. Others open named containers, a web view dialog,
 * a feedback email or the invite screen. The ambassador row's title follows ambassadorFlow, and
 * logout runs only after a confirmation dialog.
 */
package com.miretra.android.flow.setting.ui

import app.events.ambassador.AmbassadorActionEvent
import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.events4.AboutAppClickedEvent
import app.analytics.events4.AccountClickedEvent
import app.analytics.events4.HelpCenterClickedEvent
import app.analytics.events4.PermissionsClickedEvent
import app.analytics.events4.PrivacyClickedEvent
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.ambassador.settings.AmbassadorSettingsFragment
import com.miretra.android.flow.common.AmbassadorUsecase
import com.miretra.android.flow.setting.permission.ui.PermissionFragment
import com.miretra.android.flow.setting.vm.SettingViewModel
import com.miretra.android.flow.userProfile.ui.UserProfileFragment
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import app.databinding3.ProfileScrollBinding
import events.SendFeedbackEvent
import events.SettingLogoutEvent
import events.UserProfileOpenEvent
import app.common.setSafeClickListener
import app.analytics.invite.FriendInviteCtaClicked
import app.analytics.invite.NavigationSource
import org.koin.core.component.inject
import app.binding.AppUtils
import androidx.lifecycle.asLiveData
import app.binding.openContainerWithDefaults as openContainer

class SettingFragment : LWBaseDialogFragment<SettingViewModel, ProfileScrollBinding>() {
    /**
     * Injected lazily through Koin. It serves both the ambassador row title and the choice of
     * where that row's click leads.
     */
    private val ambassadorUsecase: AmbassadorUsecase by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ProfileScrollBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        val activity = requireActivity()
        setup(activity, SettingViewModel::class.java, binding)
        // getPackageInfo with flags 0 returns the basic package data, which is enough to read
        // versionName for the caption.
        binding.captionText.text = "Version ${activity.packageManager.getPackageInfo(activity.packageName, 0).versionName}"
        return binding.root
    }

    override fun setUpObservers() {
        // asLiveData observed with viewLifecycleOwner stops collecting when the view is destroyed.
        // The emitted value is ignored; the title is recomputed from the use case with the current
        // context on each emission.
        ambassadorUsecase.ambassadorFlow.asLiveData().observe(viewLifecycleOwner) {
            binding.itemAmbassadorAction.setTitle(ambassadorUsecase.getAmbassadorButtonText(requireContext()))
        }

        binding.itemEditProfile.clItemView.setSafeClickListener {
            UserProfileOpenEvent(Screen.SETTINGS).track()
            val fragment = UserProfileFragment()
            // The settings screen name goes under "navigated_from" so the profile screen receives
            // its origin as an argument.
            val bundle = Bundle().apply {
                putString("navigated_from", getScreenName().screenName)
            }
            fragment.arguments = bundle
            // The profile screen replaces the current content of R.id.homeViewPager rather than
            // opening as a dialog.
            LWMasterDialogFragment.replaceFragment(requireActivity(), R.id.homeViewPager, fragment)
        }

        binding.itemAccount.clItemView.setSafeClickListener {
            AccountClickedEvent().track()
            val activity = requireActivity()
            LWMasterDialogFragment.replaceFragment(activity, R.id.homeViewPager, AccountFragment())
        }
        binding.itemPermission.clItemView.setSafeClickListener {
            PermissionsClickedEvent().track()
            val activity = requireActivity()
            LWMasterDialogFragment.replaceFragment(activity, R.id.homeViewPager, PermissionFragment())
        }
        binding.itemPrivacy.clItemView.setSafeClickListener {
            PrivacyClickedEvent().track()
            val activity = requireActivity()
            LWMasterDialogFragment.replaceFragment(activity, R.id.homeViewPager, PrivacyFragment())
        }
        // Ambassadors (or eligible users) get the ambassador settings, others the ambassador details
        binding.itemAmbassadorAction.clItemView.setSafeClickListener {
            // Analytics Event
            AmbassadorActionEvent().track()

            // Only the non-ambassador branch reads this bundle; AmbassadorSettingsFragment is
            // opened without arguments.
            val bundle = Bundle().apply {
                putString("navigated_from", getScreenName().screenName)
            }

            // When isAmbassadorOrEligible is true, the settings screen replaces the pager content.
            // Otherwise, the "AmbassadorDetails" container opens with the origin bundle.
            if (ambassadorUsecase.isAmbassadorOrEligible()) {
                LWMasterDialogFragment.replaceFragment(
                    requireActivity(),
                    R.id.homeViewPager,
                    AmbassadorSettingsFragment()
                )
            } else {
                requireActivity().openContainer("AmbassadorDetails", bundle, true)
            }
        }

        binding.clLogout.setSafeClickListener {
            showLogoutConfirmationDialog()
        }

        binding.itemInviteFriend.clItemView.setSafeClickListener {
            // The same source value tags the analytics event and is passed to openInviteScreen.
            // The host activity is cast to LWBaseActivity, so a host of any other type throws
            // ClassCastException on this click.
            val source = NavigationSource.SETTING
            FriendInviteCtaClicked(source).track()

            (activity as LWBaseActivity).openInviteScreen(childFragmentManager, source)
        }

        binding.itemHelpCenter.clItemView.setSafeClickListener {
            // FAQ
            HelpCenterClickedEvent().track()
            val url = "https://www.walkapp.example/faq?hideHeader"
            val fragmentWebView = WebViewFragment.newInstance(url)
            // The help page opens as a dialog on parentFragmentManager and leaves the pager
            // content unchanged underneath.
            LWMasterDialogFragment.showFragmentAsDialog(parentFragmentManager, fragmentWebView)
        }

        binding.itemSendFeedback.clItemView.setSafeClickListener {
            // Send Feedback
            SendFeedbackEvent().track()
            // The safe call skips the feedback email when the fragment is no longer attached to an
            // activity.
            this.activity?.let {
                AppUtils.sendFeedbackEmail(it)
            }
        }

        binding.itemAboutLw.clItemView.setSafeClickListener {
            AboutAppClickedEvent().track()
            // The arguments for the "app_info" container carry the about source, and the container
            // slides in from bottom to top.
            val fragment = InfoFragment.createArguments(NavigationSource.ABOUT_MIRETRA)
            activity.openContainer(
                "app_info",
                fragment,
                slideDirection = SlideDirection.BOTTOM_TO_TOP
            )
        }

        // Tapping the divider view acts like pressing back on the host activity.
        binding.dividerView.root.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun showLogoutConfirmationDialog() {
        // The logout string is used twice, as the title and as one button label, with the cancel
        // string as the other button label.
        val cta = CommonDialogModel(
            null,
            getString(R.string.logout),
            getString(R.string.do_you_really_logout),
            getString(R.string.logout),
            getString(R.string.cancel)
        )
        val dialog = CommonDialog.newInstance(cta)
        // The dialog is shown with an empty tag on the child fragment manager. Both listeners are
        // attached right after show.
        dialog.show(childFragmentManager, "")
        dialog.setCancelListener {
            dialog.dismiss()
        }
        // Confirming tracks the logout event, calls doLogoutImmediate, and then dismisses the
        // dialog. Cancelling only dismisses it.
        dialog.setHandlerListener {
            SettingLogoutEvent().track()
            doLogoutImmediate()
            dialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): Screen {
        // This value also fills the "navigated_from" arguments built in the click handlers above.
        return Screen.SETTINGS
    }
}
