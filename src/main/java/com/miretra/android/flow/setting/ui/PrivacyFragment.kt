/*
 * Shows the privacy settings screen: a private-account switch, a direct-messaging (DM) toggle, and
 * rows that open further settings screens. onCreateView inflates the binding and hands it to the
 * base class with the view model. onViewCreated sets the DM toggle from AppPrefs, wires the
 * listeners, shows or hides the DM controls from remote config, and observes the DM toggle result
 * to show a snackbar. Errors from the view model appear as a toast and reset the toggle. While the
 * fragment is started, it listens on EventBus for a sticky event that reloads the data.
 */
package com.miretra.android.flow.setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.events.DmSetting
import app.analytics.events.PopUpEventTracker
import app.analytics.events4.BlockedAccountsClickedEvent
import app.analytics.events4.InteractionClickedEvent
import app.analytics.events4.PrivacyToggleEvent
import app.analytics.events4.PrivacyToggleExistingEvent
import app.binding.Visibility
import app.binding.showCustomSnackBarWithDefaults
import app.binding.showSnackbar
import app.common.hide
import app.common.setSafeClickListener
import app.common.show as show2
import app.databinding3.SwitchPrivacyBinding
import app.di4.AppModule
import app.dispatch.EventMessage
import unnamed.PopupManager
import app.remoteconfig2.RemoteConfigManager
import analytics.AnalyticsEvent
import analytics.Screen
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.getUserDetail.DMUpdateVia
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.setting.vm.SwitchPrivacyViewModel
import com.miretra.android.flow.unblockfriends.ui.UnblockFriendsFragment
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import profile.data.ProfileDataHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyFragment : LWBaseDialogFragment<SwitchPrivacyViewModel, SwitchPrivacyBinding>() {

	private val popUpEventTracker = PopUpEventTracker()

	// The scope is obtained when the fragment is created; the helper is resolved on first use.
	private val mProfileDataHelper: ProfileDataHelper by AppModule.createSessionScope(this@PrivacyFragment).let { scope ->
		lazy(LazyThreadSafetyMode.NONE) { scope.get<ProfileDataHelper>() }
	}

	private val mLocationBottomSheetManager: LocationFlowNavigator by lazy(LazyThreadSafetyMode.NONE) {
		getKoin().get<LocationFlowNavigator>()
	}
	private val dialogManager: PopupManager by lazy(LazyThreadSafetyMode.NONE) {
		getKoin().get<PopupManager>()
	}

	/**
	 * Receives the server result of a DM change: true shows the enabled snackbar and false the
	 * disabled one, both with a "got it" action, on the hosting activity. It is attached in
	 * onViewCreated through addObserver.
	 */
	val dmStateToggleResponseObserver = Observer<Boolean> {
		val customSnackBarDto: CustomSnackBarDto

		if (it) {
			customSnackBarDto = CustomSnackBarDto(
				"DM feature has been enabled!",
				cta = Cta1(label = getString(R.string.got_it)),
			)
		} else {
			customSnackBarDto = CustomSnackBarDto(
				"DM feature has been disabled!",
				cta = Cta1(label = getString(R.string.got_it)),
			)
		}

		showCustomSnackBarWithDefaults(
				customSnackBarDto = customSnackBarDto,
				activity = requireActivity())
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = DataBindingUtil.inflate<SwitchPrivacyBinding>(
			inflater, R.layout.fragment_privacy_settings, container, false
		)

		// viewModel is read on the next line, after setup has been given the view model class and
		// this binding.
		setup(this@PrivacyFragment, SwitchPrivacyViewModel::class.java, dataBinding = binding)
		binding.setViewModel(viewModel)
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	/**
	 * Because the subscription is sticky, an event posted before register in onStart is still
	 * delivered when registering. Code 1129 reloads the view model data, and every other code is
	 * ignored.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	fun onEventMessage(event: EventMessage) {
		when (event.code) {
			1129 -> {
				viewModel.initData()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Registration is paired with onStart and onStop, so events arrive only while the fragment
		// is started.
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}

	override fun getScreenName(): Screen {
		return Screen.PRIVACY_SETTING
	}

	override fun init() {
		viewModel.initData()
	}

	override fun setUpObservers() {
		// The error is a pair of message and status code. The DM toggle is reset to the stored
		// state so a failed change is not left showing, and a 401 logs the user out at once.
		viewModel.errorState.observe(this) {
			Toast.makeText(context, it.first, Toast.LENGTH_LONG).show()
			binding.toggleDm.isChecked = AppPrefs.isDmEnabled
			if (it.second == 401) {
				doLogoutImmediate()
			}
		}
	}

	private fun initClickListeners(dataBinding: SwitchPrivacyBinding) {
		dataBinding.lifecycleOwner = viewLifecycleOwner
		dataBinding.setPrivacySettings(mProfileDataHelper)
		// Gives "On" when the account type equals the PRIVATE visibility type and "Off" otherwise.
		// It is tracked each time the listeners are set up.
		val isPrivate = if (mProfileDataHelper.accountType.value == Visibility.PRIVATE.type) "On" else "Off"
		PrivacyToggleExistingEvent(isPrivate).track()

		dataBinding.sectionHeader.setBackgroundIcon(requireContext().getDrawable(R.drawable.toolbar_back_arrow_icon))
		dataBinding.sectionHeader.backgroundView.setOnClickListener {
			activity?.onBackPressed()
		}

		// The isPressed check skips changes made from code, such as data binding updates, so only
		// a user tap tracks the event and opens the sheet. Checking opens the sheet with mode 1
		// and unchecking opens it with mode 2.
		dataBinding.switchMessages.setOnCheckedChangeListener { CompoundButton, b ->
			if (CompoundButton.isPressed) {
				PrivacyToggleEvent(b, AnalyticsEvent.PRIVATE_ACCOUNT_TOGGLE_BUTTON_CLICKED).track()
				if (b) {
					SwitchPrivacyBottomSheet
						.newInstance(1)
						.show(
							childFragmentManager,
							SwitchPrivacyBottomSheet.getTag()
						)
				} else {
					SwitchPrivacyBottomSheet
						.newInstance(2)
						.show(
							childFragmentManager,
							SwitchPrivacyBottomSheet.getTag()
						)
				}
			}
		}

		dataBinding.dmToggleDisabled.setSafeClickListener({
			dialogManager.showViolationDialog(childFragmentManager)
		})

		// Turning DM on calls the server at once behind the loader. Turning it off first goes
		// through showDMDisableDialog. The toggle analytics fire in both cases.
		dataBinding.toggleDm.setOnCheckedChangeListener { buttonView, isChecked ->
			if (buttonView.isPressed) {
				if (isChecked) {
					setLoader()
					viewModel.updateDmToServer(isChecked)
					fireDmToggleButtonClickedEvent(true)
				} else {
					showDMDisableDialog()
					fireDmToggleButtonClickedEvent(false)
				}
			}
		}

		dataBinding.rowPhone.rowContainer.setOnClickListener {
			InteractionClickedEvent(1).track()

			// This row and the location row open the same settings fragment and differ only in
			// setting_type, which is 1 here and 2 there.
			val mentionSettingsFragment = CommentMentionSettingsFragment()
			val bundle = Bundle()
			bundle.putInt(
				"setting_type",
				1)
			mentionSettingsFragment.arguments = bundle
			LWMasterDialogFragment.addFragment(
				requireActivity(),
				R.id.homeViewPager,
				mentionSettingsFragment,
				true
			)
		}

		dataBinding.rowLocation.rowContainer.setOnClickListener {
			InteractionClickedEvent(2).track()

			val mentionSettingsFragment = CommentMentionSettingsFragment()
			val bundle = Bundle()
			bundle.putInt(
				"setting_type",
				2
			)
			mentionSettingsFragment.arguments = bundle
			LWMasterDialogFragment.addFragment(
				requireActivity(),
				R.id.homeViewPager,
				mentionSettingsFragment,
				true
			)
		}

		dataBinding.rowUnblockFriends.rowContainer.setOnClickListener {
			BlockedAccountsClickedEvent().track()
			LWMasterDialogFragment.addFragment(
				requireActivity(),
				R.id.homeViewPager,
				UnblockFriendsFragment(),
				true
			)
		}
	}

	private fun showDMDisableDialog() {
		// When the stored updater matches MIRETRA, the user cannot turn DM off here and only the
		// violation dialog is shown.
		if (AppPrefs.dmUpdatedBy == DMUpdateVia.MIRETRA.updatedVia) {
			dialogManager.showViolationDialog(childFragmentManager)
			// The user's tap has already unchecked the switch, so it is put back to the stored DM
			// state.
			binding.toggleDm.isChecked = AppPrefs.isDmEnabled
		} else {
			// A positive answer sends the disable request behind the loader. A negative one stores
			// DM as enabled and re-checks the switch.
			dialogManager.showDisableDialog(childFragmentManager) { isPositive ->
				if (isPositive) {
					setLoader()
					viewModel.updateDmToServer(false)
				} else {
					AppPrefs.isDmEnabled = true
					binding.toggleDm.isChecked = true
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The toggle is set before the listeners are attached. Because the change comes from code,
		// it would not pass the isPressed check in any case.
		binding.toggleDm.isChecked = AppPrefs.isDmEnabled
		initClickListeners(binding)

		val dmToggle = RemoteConfigManager.dmToggle

		// A null remote config value, or visibility false, hides both the toggle and its label.
		if (dmToggle?.visibility == true) {
			binding.toggleDm.show2()
			binding.tvDmVisibility.show2()
		} else {
			binding.toggleDm.hide()
			binding.tvDmVisibility.hide()
		}

		// The disabled overlay is only shown here and is never hidden in this fragment. Its click
		// opens the violation dialog.
		if (AppPrefs.dmUpdatedBy == DMUpdateVia.MIRETRA.updatedVia) {
			binding.dmToggleDisabled.show2()
		}

		addObserver(viewModel.dmStateToggleLiveData, dmStateToggleResponseObserver)
	}

	// Shows the loader and sends the new account privacy to the server
	fun switchPrivacy(privacy: Int) {
		setLoader()
		viewModel.updateAccountPrivacy(privacy)
	}

	private fun revertLocationToggle() {
	}

	/**
	 * This and the next two methods only forward popup, toggle and popup action events to the
	 * shared tracker.
	 */
	fun fireDmPopUpShownEvent(popUpsType: DmSetting) {
		popUpEventTracker.trackPopUp(popUpsType)
	}

	fun fireDmToggleButtonClickedEvent(isCheckedButton: Boolean) {
		popUpEventTracker.trackToggle(isCheckedButton)
	}

	fun firePopupActionClickedEvent(
		popUpsType: DmSetting,
		ctaLabel: String ,
	) {
		popUpEventTracker.trackPopUpAction(popUpsType, ctaLabel)
	}

	override fun popBackStack(): Boolean {
		return handleBackPress()
	}

	/**
	 * While a request is in progress, a snackbar is shown and true is returned to popBackStack.
	 * Otherwise false is returned.
	 */
	private fun handleBackPress(): Boolean {
		if (viewModel.apiInProgress) {
			"Updating Direct Messaging state...".showSnackbar(binding.container)
		}
		return viewModel.apiInProgress
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object
}
