/*
 * Shows the user's permission settings screen and turns toggle actions from PermissionViewModel
 * into system-settings requests, permission helper flows or confirmation dialogs. The view model
 * emits integer event codes, and setUpObservers maps each code to one handler. Results come back
 * through onActivityResult, the contact handler's observed state, the bottom-sheet and location
 * callbacks, EventBus and SharedPreferences changes, and each of these reports to the view model.
 * Listeners are registered and released in matching lifecycle pairs: launchers in
 * onCreate/onDestroy, the preference listener in onCreateView/onDestroyView, and EventBus in
 * onStart/onStop.
 */
package com.miretra.android.flow.setting.permission.ui

import analytics.Screen
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.miretra.android.R
import com.miretra.android.alarmclock.AlarmDialogFragment
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.setting.permission.vm.PermissionViewModel
import com.miretra.android.interfaces.ContactPermissionBottomSheetCallback
import com.miretra.android.interfaces.LocationPermissionCallback
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.PositiveNegativeActionDialog
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.repository.UserRepo
import app.databinding3.PermissionSettingsBinding
import app.analytics4.PrivacyPolicyClickedEvent
import app.common.setSafeClickListener
import app.dispatch.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import app.remoteconfig2.RemoteConfigManager
import app.binding.AppUtils
import app.binding.ContactPermissionHandler
import app.binding.ContactPermissionHandler.ContactsPermissionData
import app.binding.LocationPermissionHelper
import app.binding.LocationPermissionHelper.LocationPermissionEvent
import app.binding.LocationPermissionHelper.LocationPermissionData as PermissionData
import app.binding.LocationUtils
import app.binding.areNotificationsEnabled
import app.binding.getAnalyticsScreen
import app.binding.showSnackbar

class PermissionFragment : LWBaseDialogFragment<PermissionViewModel, PermissionSettingsBinding>(),
    SharedPreferences.OnSharedPreferenceChangeListener, ContactPermissionBottomSheetCallback, LocationPermissionCallback {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise a return from the notification
         * settings screen.
         */
        const val RC_NOTIFICATION_PER = 110
    }

    private val mContactsPermissionHandler: ContactPermissionHandler by inject()
    protected val mLocationPermissionHandler: LocationPermissionHelper by inject()

    val userRepo: UserRepo by inject()

    /**
     * Shows the loader, then asks the view model for the stored permission state, passing the
     * current contact grant and network availability. Clicking privacy policy always sends the
     * analytics event but opens the web view only when the remote-config link is non-blank.
     */
    fun setup() {
        super.setup(binding)
        setLoader()
        viewModel.getUserPermission(isContactPermissionGranted = mContactsPermissionHandler.isContactPermissionGranted(),isConnected = AppUtils.isNetworkAvailable())
        binding.tvPrivacyPolicy.setSafeClickListener {
            PrivacyPolicyClickedEvent(screenName = getAnalyticsScreen().screenName).send()
            val privacyUrl = RemoteConfigManager.privacyLink
            if(!privacyUrl.isNullOrBlank()) {
                val fragment = WebViewFragment.newInstance(privacyUrl)
                LWMasterDialogFragment.showFragmentAsDialog(childFragmentManager, fragment)
            }
        }
    }

    override fun popBackStack(): Boolean {
        return handleBackPress()
    }

    /**
     * Returns true only while the view model has an API call in progress, and shows a snackbar in
     * that case. Otherwise it returns false with no message.
     */
    private fun handleBackPress(): Boolean {
        if(viewModel.apiInProgress){
            showSnackbar("Updating Permission state...",binding.container)
        }
        return viewModel.apiInProgress
    }

    override fun setUpObservers() {
        // Event codes emitted by PermissionViewModel
        addObserver(viewModel.event) {
            when (it) {
                PermissionViewModel.EVENT_NOTIFICATION_SETTINGS -> requestNotificationPermission()
                PermissionViewModel.EVENT_ALARM_SCREEN -> openAlarmScreen()
                PermissionViewModel.EVENT_CONTACT_REQUEST -> requestContactReadPermission()
                PermissionViewModel.EVENT_LOADER -> setLoader()
                PermissionViewModel.EVENT_CONTACT_REMOVE -> removeContactPermission()
                PermissionViewModel.EVENT_LOCATION_REQUEST -> requestLocationPermission()
                PermissionViewModel.EVENT_LOCATION_REMOVE -> removeLocationPermission()
            }
        }

        // Each emitted state passes its second element together with a fresh grant check, so the
        // view model sees the actual permission and not only the reported outcome.
        addObserver(mContactsPermissionHandler.getPermissionState()) {
            viewModel.handleContactPermissionResult(it.second, mContactsPermissionHandler.isContactPermissionGranted())
        }

        // Forwards the handler's loading flag so the view model's progress state follows the
        // contact server update.
        addObserver(mContactsPermissionHandler.getContactPermissionLoading()) {
            viewModel.updateProgressState(it)
        }
    }

    override fun init() {
        setup()
    }


    /**
     * Hosted on the activity rather than childFragmentManager, with "ca_screen" set to "setting"
     * as its argument.
     */
    private fun openAlarmScreen() {
        AlarmDialogFragment()
            .apply {
                arguments = Bundle().apply { putString("ca_screen", "setting") }
            }.also {
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), it)
            }
    }

    private fun requestNotificationPermission() {
        val intent = Intent()
        // Both branches use the same action. Above API 25 the package goes in the platform's
        // app-package extra; on older versions it goes in the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context?.packageName)
            intent.putExtra("app_uid", context?.applicationInfo?.uid)
        }
        // onActivityResult checks areNotificationsEnabled instead of the result code to decide the
        // outcome.
        startActivityForResult(intent, RC_NOTIFICATION_PER)
    }

    private fun requestLocationPermission() {
        // This fragment is the callback, so the outcome arrives in
        // onLocationPermissionBottomSheetDismiss or onLocationPermissionDenied.
        mLocationPermissionHandler.initialize(
            PermissionData(
                coroutineScope = lifecycleScope,
                fragment = this,
                eventData = LocationPermissionEvent(Screen.DAILY_FEED),
                locationPermissionCallback = this,
                activity = requireActivity(),
                onError = ::dispatchOnError
            )
        )
    }


    private fun requestContactReadPermission() {
        // The outcome arrives either through the handler's permission-state observer or through
        // the bottom-sheet callbacks below.
        mContactsPermissionHandler.onPermissionRequest(
            ContactsPermissionData(
                lifecycleScope,
                true,
                this,
                bottomSheetCallback = this,
                onError = ::dispatchOnError
            )
        )
    }

    private fun removeContactPermission() {
        // The server update is suspended until the fragment is at least STARTED and is cancelled
        // when its lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            mContactsPermissionHandler.updateContactPermissionOnServer(false, ::dispatchOnError)
        }
    }

    private fun removeLocationPermission() {
        // Asks before disabling location. The positive action stores the toggle as off and tells
        // the server. Negative or dismiss sets switch2 back to checked, so the switch matches the
        // permission that was kept.
        PositiveNegativeActionDialog.Builder().setTitle(getString(R.string.disable_location_title))
            .setSubtitle(getString(R.string.disable_location_description))
            .setPositiveCta(getString(R.string.disable_location_positive_cta_text))
            .setNegativeCta(getString(R.string.cancel))
            .setPositiveCtaCallback {
                AppPrefs.put("is_location_toggle_on", false)
                viewModel.updateLocationPermissionOnServer(isAllowLocation = false)
                it.dismiss()
            }.setNegativeCtaCallback {
                binding.switch2.isChecked = true
                it.dismiss()
            }.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_location_circular_icon, null))
            .setDismissCallback { binding.switch2.isChecked = true }.build()
            .show(childFragmentManager, PositiveNegativeActionDialog::class.java.simpleName)
    }


    /**
     * Called on the main thread, and only between onStart and onStop while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            // Daily reminder alarm was set
            1143 -> {
                // The payload is cast to Boolean, so any other payload type for code 1143 throws
                // ClassCastException.
                viewModel.onDailyReminderCheckChanged(binding.toggleReminder, event.data as Boolean)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_NOTIFICATION_PER -> {
                // If notifications are now enabled, the new state is sent. Otherwise
                // revertActionsOnPermissionError is called with 2.
                if (areNotificationsEnabled())
                    viewModel.updateNotificationPermission(true)
                else
                    viewModel.revertActionsOnPermissionError(2)
            }
        }
        // super runs after the local handling, so base-class result handling still happens.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Reacts only to the two alarm keys. A null key goes through Kotlin's nullable equals and
        // gives false, so it is ignored.
        if (key.equals("PREF_ALARM_REMINDER")
            || key.equals("PREF_ALARM_TIME")
        ) {
            // Preference changes can arrive while there is no view, and the screen state is not
            // touched then.
            if (view == null)
                return

            // A set alarm sends true with its time formatted as AM/PM; an unset alarm sends false
            // with no time.
            if (AppPrefs.isReminderAlarmSet())
                viewModel.updateDailyReminder(
                    true,
                    AppUtils.formatTimeAmPm(
                        AppPrefs.reminderAlarmTime,
                    )
                )
            else
                viewModel.updateDailyReminder(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView, so each created view registers the listener
        // exactly once.
        AppPrefs.prefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launchers registered in onCreate.
        mContactsPermissionHandler.unregisterLaunchers()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop stops events from arriving while the fragment is
        // stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Contact launchers are registered here, before any request flow can run from an observed
        // event.
        mContactsPermissionHandler.registerLaunchers(this)
        mLocationPermissionHandler.initFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setBackgroundIcon(requireContext().getDrawable(R.drawable.toolbar_back_arrow_icon))
        binding.toolbar.backgroundView.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The local binding shadows the property and is handed to the base setup with the view
        // model class. That setup must run before viewModel is read two lines below.
        val binding = DataBindingUtil.inflate<PermissionSettingsBinding>(inflater, R.layout.fragment_permission, container, false)
        setup(requireActivity(), PermissionViewModel::class.java, binding)
        // Registered for each view creation and released in onDestroyView.
        AppPrefs.prefs.registerOnSharedPreferenceChangeListener(this)
        binding.handler = this
        binding.viewModel = viewModel
        return binding.root
    }



    /**
     * Closing the sheet is reported to the view model as a denial with no state.
     */
    override fun onContactPermissionBottomSheetDismiss() {
        viewModel.handleContactPermissionResult(null,false)
    }

    /**
     * The second CTA is treated the same as dismissing the sheet.
     */
    override fun onContactPermissionBottomSheetSecondCtaClicked() {
        viewModel.handleContactPermissionResult(null,false)
    }

    override fun onLocationPermissionBottomSheetDismiss(location: Location?) {
        // A location is converted only if the fragment is visible and one was returned; every
        // other case counts as denied. If conversion returns null, only a toast is shown and no
        // denial is reported.
        if (isVisible && location != null) {
            val userLocationModel = LocationUtils.getUserLocation(requireContext(), null, location.latitude, location.longitude)
            if (userLocationModel != null)
                viewModel.updateUserLocation(userLocationModel)
            else
                Toast.makeText(requireContext(), "Something went wrong while getting location", Toast.LENGTH_SHORT).show()
        } else viewModel.handleLocationPermissionResult(false)
    }

    /**
     * Reports a refused location permission so the view model can reset its toggle state.
     */
    override fun onLocationPermissionDenied() {
        viewModel.handleLocationPermissionResult(false)
    }

}
