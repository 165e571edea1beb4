/*
 * Onboarding step that asks the user for a location: a button click starts the injected
 * location-permission helper, and this fragment, as its callback, turns the outcome into a saved
 * user location or a skip. Every outcome (denial, dismissal without a location, a failed lookup or
 * a success) ends in moveToNext. moveToNext tracks the next-click event, refreshes the onboarding
 * screen count and records this screen as the current one. The analytics events read
 * onBoardingManager.currentScreenName as the previous screen, so they fire before moveToNext
 * overwrites it.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import analytics.Screen
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.databinding3.ObAddLocationBinding
import com.miretra.android.R
import com.miretra.android.flow.onboarding.ui.vm.OBFlowViewModel
import com.miretra.android.interfaces.LocationPermissionCallback
import com.miretra.android.lwcommonui.model.UserLocationModel
import app.analytics6.EditLocationClickedEvent
import app.analytics6.LocationNextClickedEvent
import app.analytics6.LocationSavedEvent
import app.common.setSafeClickListener
import org.koin.core.component.inject
import app.binding.LocationPermissionHelper
import app.binding.LocationPermissionHelper.LocationPermissionData
import app.binding.LocationPermissionHelper.LocationPermissionEvent
import app.binding.LocationUtils
import app.binding.showToastIfContextAvailable

class OBLocationFragment :
    BaseOBFlowFragment<OBFlowViewModel, ObAddLocationBinding>(),
    LocationPermissionCallback {
    private val navigatedFrom by lazy { arguments?.getString("navigated_from") }

    private fun fireLocationAddedEvent(userLocation: UserLocationModel?) {
        LocationSavedEvent(
            label = "add",
            cityId = null,
            cityName = userLocation?.cityName,
            stateName = userLocation?.stateName,
            countryName = userLocation?.countryFullName,
            screenName = getScreenName(),
            prevScreenName = onBoardingManager.currentScreenName
        ).track()
    }

    private fun fireLocationNextClickedEvent(isLocationAdded: Boolean) {
        LocationNextClickedEvent(
            locationAdded = isLocationAdded,
            screenName = getScreenName(),
            prevScreenName = onBoardingManager.currentScreenName
        ).track()
    }

    private fun fireLocationScreenOpenedEvent() {
        EditLocationClickedEvent(
            via = "add",
            locationPresent = false,
            screen = getScreenName(),
            navigatedFrom = onBoardingManager.currentScreenName
        ).track()
    }

    private fun moveToNext(isLocationAdded: Boolean) {
        // The event goes first so that its prevScreenName is still the screen before this one; the
        // next line replaces currentScreenName with this screen.
        fireLocationNextClickedEvent(isLocationAdded)
        onBoardingManager.refreshScreensCount()
        onBoardingManager.currentScreenName = getScreenName().screenName
    }

    private fun requestLocationPermission() {
        // The permission data carries the fragment's lifecycle scope, this fragment (passed
        // twice), a permission event tagged with this screen and the host activity; errors are
        // routed to dispatchOnError.
        mLocationPermissionHandler.initialize(
            LocationPermissionData(
                lifecycleScope,
                this,
                LocationPermissionEvent(getScreenName()),
                this,
                requireActivity(),
                onError = ::dispatchOnError
            )
        )
    }

    /**
     * Resolved from Koin on first access without synchronization; the first access is the
     * initFragment call in onCreate.
     */
    protected val mLocationPermissionHandler: LocationPermissionHelper by inject<LocationPermissionHelper>(mode = LazyThreadSafetyMode.NONE)

    override fun popBackStack(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown with the normal dialog style but themed with dialog_theme.
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
        // Binds the helper to this fragment at creation; it is only initialized with permission
        // data later, on the action-button click.
        mLocationPermissionHandler.initFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ObAddLocationBinding.inflate(inflater)
        // The activity, not the fragment, is passed as the owner argument to setup along with the
        // new binding.
        setup(requireActivity(), OBFlowViewModel::class.java, binding)
        return binding.root
    }

    override fun onLocationPermissionDenied() {
        moveToNext(isLocationAdded = false)
    }

    override fun onLocationPermissionBottomSheetDismiss(location: Location?) {
        // A location is only used while the fragment is still visible; a hidden fragment or a null
        // location falls through to moveToNext(false).
        if (isVisible && location != null) {
            val userLocation = LocationUtils.getUserLocation(
                requireContext(),
                null,
                lat = location.latitude,
                long = location.longitude
            )
            // A failed lookup shows a toast and moves on with isLocationAdded false; a found
            // location is stored in the view model and tracked, then moves on with true.
            if (userLocation == null) {
                "Something went wrong while getting location".showToastIfContextAvailable(requireContext())
            } else {
                viewModel.updateUserLocation(userLocation)
                fireLocationAddedEvent(userLocation)
            }

            moveToNext(userLocation != null)
        } else {
            moveToNext(false)
        }
    }

    override fun getScreenName(): Screen = Screen.ONBOARDING_LOCATION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when the screen-count LiveData has no value yet; the count drives the
        // seven step indicators.
        val screenCount = onBoardingManager.screensCountLive.value ?: 0

        requireView().findViewById<View>(R.id.lt_steps).run {
            showStatus(
                screenCount,
                findViewById(R.id.status1),
                findViewById(R.id.status2),
                findViewById(R.id.status3),
                findViewById(R.id.status4),
                findViewById(R.id.status5),
                findViewById(R.id.status6),
                findViewById(R.id.status7)
            )
        }

        binding.actionText.setSafeClickListener {
            requestLocationPermission()
        }

        // Tracked on each view creation, always reporting that no location is present yet.
        fireLocationScreenOpenedEvent()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }
}
