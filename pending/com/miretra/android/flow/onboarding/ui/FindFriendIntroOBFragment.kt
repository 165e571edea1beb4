/*
 * Shows an onboarding intro screen that asks for contact access and then always moves on to the
 * first-prompt screen. onCreateView inflates the binding and passes it to setup with the activity.
 * onViewCreated turns the shared toolbar into a transparent bar with only a Skip button, and fills
 * the welcome texts from a remote config model with the user's name. The find-friends button runs
 * ContactPermissionClickListener, which sends analytics and requests READ_CONTACTS. Skip, a grant
 * and a denial all end in openFirstPromptScreen; a grant first shows a loader, starts contact sync
 * and waits two seconds.
 */
package com.miretra.android.flow.onboarding.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.analytics.events.onboarding.ContactPermissionResultEvent
import com.miretra.android.analytics.events.onboarding.ContactsAccessAction
import com.miretra.android.analytics.events.onboarding.contacts.ContactSyncStartAction
import com.miretra.android.analytics.events.onboarding.contacts.FirstPromptNavigationAction
import com.miretra.android.analytics.events.onboarding.friends.FindFriendIntroShownEvent
import com.miretra.android.appdata.dto.RcObContactScreenModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.databinding.FragmentFindFriendIntroOBBinding
import com.miretra.android.flow.onboarding.ui.newFlow.TryFirstPromptFragment
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.ContactScreenConfigHolder
import com.miretra.android.utils.fastLazy
import com.miretra.android.utils.makeVisible
import com.miretra.android.utils.screenName
import com.miretra.android.viewmodel.onboarding.friends.FindFriendIntroViewModel
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FindFriendIntroOBFragment : LWBaseFragment<FindFriendIntroViewModel, ViewDataBinding>() {

    companion object {
        private val TAG = FindFriendIntroOBFragment::class.java.simpleName
        /**
         * Replaced with ignoreCase set to true, so any letter case matches; for example, "Hi
         * ##username##!" with the name "Ana" becomes "Hi Ana!".
         */
        const val userNamePlaceHolder = "##username##"
        fun getTag(): String {
            return FindFriendIntroOBFragment.TAG
        }

        fun newInstance(): FindFriendIntroOBFragment {
            val fragment = FindFriendIntroOBFragment()
            return fragment
        }
    }

    /**
     * Loaded once, on first access, from the remote contact screen config. When it is null, the
     * welcome texts keep their layout values and the loading title is never set.
     */
    val headerModel: RcObContactScreenModel? by fastLazy {
        ContactScreenConfigHolder.Remote.getContactScreenModel()
    }

    /**
     * Swaps whatever is in R.id.container of the host activity for a new TryFirstPromptFragment.
     * The fragment must still be attached, or activity!! throws.
     */
    private fun openFirstPromptScreen() {
        LWMasterFragment.replaceFragment(
            activity!!,
            R.id.container,
            TryFirstPromptFragment(),
            TryFirstPromptFragment.TAG
        )
    }

    /**
     * Uses requireView, so it has to run after onCreateView has returned a view, which is why
     * onViewCreated calls it.
     */
    private fun setUpToolBar() {
        requireView().findViewById<View>(R.id.toolbar).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.miretra.android.R.color.transparent
            )
        )
        // The icon and title are cleared so the toolbar shows only the Skip action.
        requireView().findViewById<ImageView>(R.id.toolbar_icon).setImageDrawable(null)
        requireView().findViewById<TextView>(R.id.toolbar_title).text = ""
        requireView().findViewById<Button>(R.id.toolbar_action_button).text = getString(R.string.skip)
        requireView().findViewById<Button>(R.id.toolbar_action_button).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.toolbar_action_button)
            .setBackgroundColor(
                ContextCompat.getColor(requireContext(),
                    com.miretra.android.R.color.transparent
                )
            )
        requireView().findViewById<Button>(R.id.toolbar_action_button).setTextColor(
            ContextCompat.getColor(requireContext(),
                com.miretra.android.R.color.color_tomato
            )
        )
        requireView().findViewById<Button>(R.id.toolbar_action_button).isEnabled = true
        // Skip sends the navigation event with this screen's name before leaving, so the event is
        // sent even if navigation fails.
        requireView().findViewById<Button>(R.id.toolbar_action_button).setOnClickListener {
            FirstPromptNavigationAction(this.screenName()).send()
            openFirstPromptScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set before setup, because setup is handed the binding through the
        // binding property.
        setBinding(FragmentFindFriendIntroOBBinding.inflate(inflater))
        // setup viewModel and bind it to binding
        setup(requireActivity(), FindFriendIntroViewModel::class.java, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        setUpObserver()

        // The title and subtitle use the same placeholder rule, and each text is set only when a
        // config model exists.
        headerModel?.run {
            requireView().findViewById<TextView>(R.id.text_welcome_top).text =
                title.replace(userNamePlaceHolder, AppUtils.getUserName(), true)

            requireView().findViewById<TextView>(R.id.text_welcome_bottom).text =
                subtitle.replace(userNamePlaceHolder, AppUtils.getUserName(), true)
        }
    }

    override fun init() {
    }

    override fun setUpListeners() {
        // This cast holds because onCreateView always sets a FragmentFindFriendIntroOBBinding.
        val introBinding = binding as FragmentFindFriendIntroOBBinding
        introBinding.friendsFindButton.setOnClickListener(
            ContactPermissionClickListener(
                introBinding,
                this
            )
        )
    }

    private fun setUpObserver() {
    }


    /**
     * Holds the binding and the fragment so the permission callbacks can update the views and
     * navigate after the system dialog closes.
     */
    private class ContactPermissionClickListener(
        val binding: FragmentFindFriendIntroOBBinding,
        val fragment: FindFriendIntroOBFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // These two events are sent on every tap, including repeated taps.
            FindFriendIntroShownEvent().send()
            ContactSyncStartAction(fragment.screenName()).send()
            // The access action with false is sent only when contact permission is still missing
            // at tap time.
            if (!AppUtils.isContactPermissionGranted()) {
                ContactsAccessAction(false, fragment.screenName()).send()
            }
            AndPermission.with(fragment.activity!!)
                .permission(Manifest.permission.READ_CONTACTS)
                .onGranted(object : Action {
                    override fun onAction(permissions: List<String>) {
                        ContactPermissionResultEvent(
                            true,
                            fragment.screenName(),
                            ContactPermissionResultEvent.Source.POPUP
                        ).send()
                        // Runs in the fragment's lifecycle scope, so the delay and navigation are
                        // cancelled if the fragment is destroyed first.
                        fragment.lifecycleScope.launch {
                            // The top text switches to the loading title, with the same
                            // placeholder replacement.
                            fragment.headerModel?.run {
                                binding.textWelcomeTop.text = loadingScreenTitle.replace(
                                    userNamePlaceHolder, AppUtils.getUserName(), true
                                )
                            }
                            // Everything except the top text and the loader is hidden, which turns
                            // the screen into a loading state.
                            binding.friendsFindButton.visibility = View.GONE
                            binding.textWelcomeTop.visibility = View.VISIBLE
                            binding.textWelcomeBottom.visibility = View.GONE
                            binding.toolbar.visibility = View.GONE
                            binding.imgBackground.visibility = View.GONE

                            fragment.requireView().findViewById<LottieAnimationView>(
                                R.id.iv_loader
                            ).makeVisible()
                            (fragment.viewModel as FindFriendIntroViewModel)
                                .syncContacts(false)

                            // This is a fixed two-second wait, not a wait for syncContacts to
                            // finish; navigation happens whatever the sync outcome.
                            delay(2000)
                            fragment.openFirstPromptScreen()
                        }

                    }
                })
                .onDenied(object : Action {
                    override fun onAction(permissions: List<String>) {
                        ContactPermissionResultEvent(
                            false,
                            fragment.screenName(),
                            ContactPermissionResultEvent.Source.POPUP
                        ).send()
                        // A denial still moves on to the first-prompt screen, right away and
                        // without the loading state.
                        fragment.openFirstPromptScreen()
                    }
                })
                .start()
        }
    }
}
