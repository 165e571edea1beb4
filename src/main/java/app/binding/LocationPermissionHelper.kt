/*
 * Asks for location permission from a fragment or an activity, then delivers one device location,
 * or null, to a LocationPermissionCallback. `initFragment` or `initActivity` registers three
 * result launchers: the permission request, the app-settings screen and the location-settings
 * resolution dialog. `initialize` then stores the activity and callback and starts the flow. If
 * permission is already held, it reads the last known location. If that location is null, it
 * checks the device location settings, may show the resolution dialog, and then asks for live
 * updates until one location arrives. Every outcome ends in
 * `onLocationPermissionBottomSheetDismiss` or `onLocationPermissionDenied` on the stored callback,
 * so `initialize` must run before any of the result handlers fire.
 */
package app.binding

import android.Manifest
import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import analytics.NativePopupActionClickedEvent
import analytics.NativePopupShownEvent
import analytics.Screen
import app.di4.AppModule
import app.image.PermissionHelper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.interfaces.LocationPermissionCallback
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import profile.data.ProfileDataHelper
import java.lang.ref.WeakReference

/**
 * Holds per-request state in lateinit fields. Any path that reads `activity` or
 * `locationPermissionCallback` before `initialize` throws UninitializedPropertyAccessException,
 * and `release` throws the same way if neither init method ran.
 */
class LocationPermissionHelper(
    private val userRepo: UserRepo,
    private val mAppPrefs: AppPrefs,
    private val mAppContext: Context,
    private val mPermissionsUtil: PermissionHelper,
) : PermissionHelper.PermissionCallback, KoinComponent {

    /**
     * Input bundle for `initialize`. `locationPermissionCallback` is nullable here but
     * `initialize` force-unwraps it, so callers must supply it.
     */
    data class LocationPermissionData(
        val coroutineScope: CoroutineScope,
        val fragment: Fragment? = null,
        val eventData: LocationPermissionEvent?= null,
        val locationPermissionCallback: LocationPermissionCallback?,
        val activity: FragmentActivity,
        val forceLocationUpdate: Boolean = true,
        val onError: (Throwable) -> Unit
    )

    /**
     * Set only when a permission request is launched. Together with `onError`, its non-null state
     * lets `onPermissionGranted` continue to `requestLastLocation`.
     */
    private var coroutineScopeRef: WeakReference<CoroutineScope>? = null
    private var onError: ((Throwable) -> Unit)? = null

    private lateinit var locationPermissionCallback: LocationPermissionCallback
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var locationSettingPermissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var activity: FragmentActivity

    /**
     * When false and no permission is held, the flow ends with a null location instead of showing
     * the system permission prompt.
     */
    private var forceLocationUpdate: Boolean = false

    private lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    private val tag = LocationPermissionData::class.java.simpleName

    private val locationManager =
        mAppContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // The scope is resolved right away; the dependency itself only on first access.
    private val injectedDependency: ProfileDataHelper by AppModule.createSessionScope(this).let { scope ->
        lazy<ProfileDataHelper>(LazyThreadSafetyMode.NONE) {
            scope.get(ProfileDataHelper::class, null, null)
        }
    }

    /**
     * Built from `activity`, so the first access must come after `initialize` has assigned it.
     * `release` checks `isInitialized` so it does not create a client just to stop updates.
     */
    private val fusedLocationClientLazy = lazy { LocationServices.getFusedLocationProviderClient(activity) }
    private var isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    private var isNetworkEnabled =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    private val permissionResult = MutableLiveData<Pair<Boolean, UpdateUserResponseNewModel?>>()
    private var screenType = Screen.DAILY
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Asks for updates every 10 seconds and accepts them as often as every 5 seconds, at high
     * accuracy. The same request is used for live updates and for the location-settings check, so
     * both ask for the same accuracy.
     */
    private val locationRequestLazy = lazy {
        LocationRequest.create().apply {
            setInterval(10000)
            setFastestInterval(5000)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
    }
    /**
     * Used for live updates started by `fetchLocation`. It hands the first non-null location in a
     * batch to the callback and then unregisters itself, so at most one location is delivered per
     * `fetchLocation`.
     */
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location: Location = locationResult.locations[0]
            for (location in locationResult.locations) {
                if (location == null) {
                    continue
                }
                locationPermissionCallback.onLocationPermissionBottomSheetDismiss(location)
                removeLocationUpdates(this)
                break
            }
        }
    }

    data class LocationPermissionEvent(
        val navigatedFrom: Screen
    )

    /**
     * Must run while the fragment can still register result launchers. The Activity Result API
     * rejects registration once the lifecycle has reached STARTED. The rationale map records, for
     * both location permissions, whether the system would show a rationale before any request is
     * made.
     */
    fun initFragment(fragment: Fragment) {
        val permissionsRationaleMap: MutableMap<String, Boolean> = mutableMapOf(
            permission.ACCESS_FINE_LOCATION to fragment.shouldShowRequestPermissionRationale(permission.ACCESS_FINE_LOCATION),
            permission.ACCESS_COARSE_LOCATION to fragment.shouldShowRequestPermissionRationale(
                permission.ACCESS_COARSE_LOCATION
            )
        )

        /**
         * Opens the app-settings screen when the user has permanently denied the permission. The
         * helper receives `this` as its PermissionCallback.
         */
        locationSettingPermissionLauncher = mPermissionsUtil.registerFragmentSettingsLauncher(
            fragment, this, permission.ACCESS_FINE_LOCATION
        )
        
        locationPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResults ->
            handleFragmentPermissionResults(fragment, permissionsRationaleMap, permissionsResults)
        }

        registerFragmentLauncher(fragment)
    }

    private fun registerFragmentLauncher(fragment: Fragment) {
        activityResultLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                onFragmentActivityResult(result)
            }
    }

    /**
     * The user's answer to the location-settings resolution dialog. RESULT_OK means the settings
     * were changed, so live updates start. Any other code ends the flow with a null location.
     */
    private fun onFragmentActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                fetchLocation()
            }

            else -> {
                locationPermissionCallback.onLocationPermissionBottomSheetDismiss(null)
                Log.i(tag, "we can't determine your location")
            }
        }
    }

    /**
     * Sorts the results into granted and denied lists. Only the first entry of either list drives
     * the outcome.
     */
    private fun handleFragmentPermissionResults(
        fragment: Fragment,
        permissionsRationaleMap: MutableMap<String, Boolean>,
        permissionsResults: Map<String, Boolean>
    ) {
        val accepted = mutableListOf<String>()
        val rejected = mutableListOf<String>()

        permissionsResults.forEach { (permission, isGranted) ->
            if (isGranted) {
                accepted.add(permission)
            } else {
                rejected.add(permission)
            }
        }

        // An empty result map produces no callback and no state change.
        if (accepted.isEmpty() && rejected.isEmpty()) {
            return
        }

        if (accepted.isNotEmpty()) {
            onPermissionGranted(accepted[0], true)
        } else {
            // If the system would now show a rationale, the user denied this time but can still be
            // asked again.
            val shouldShowRationale = fragment.shouldShowRequestPermissionRationale(rejected[0])
            if (shouldShowRationale) {
                onPermissionDenied(rejected[0])
            } else if (permissionsRationaleMap[rejected[0]] == true) {
                onPermissionDenied(rejected[0])
            } else {
                // The rationale was false both before and after the request, so the system prompt
                // can no longer appear. The user is sent to this app's details page in Settings
                // instead. Example: first denial leaves the stored value false and the new value
                // true, so it is a denial. A permanent denial on the next request goes from true
                // to false, still a denial. A third request sees false and false, and opens
                // Settings.
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:" + fragment.requireContext().packageName)
                }
                locationSettingPermissionLauncher.launch(intent)
            }
            // The map is captured by the launcher lambda. It therefore carries the latest
            // rationale state into the next request made through the same registration.
            permissionsRationaleMap[rejected[0]] = shouldShowRationale
        }
    }

    /**
     * The activity-side counterpart of `initFragment`, with the same registration-timing rule. The
     * rationale map is seeded for ACCESS_COARSE_LOCATION only.
     */
    fun initActivity(activity: FragmentActivity) {
        val permissionsRationaleMap: MutableMap<String, Boolean> = mutableMapOf(
            permission.ACCESS_COARSE_LOCATION to activity.shouldShowRequestPermissionRationale(
                permission.ACCESS_COARSE_LOCATION
            ),
        )

        locationSettingPermissionLauncher =
            mPermissionsUtil.registerActivitySettingsLauncher(activity, this, Manifest.permission.ACCESS_FINE_LOCATION)

        locationPermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResults ->
            handleActivityPermissionResults(activity, permissionsRationaleMap, permissionsResults)
        }

        registerActivityLauncher(activity)
    }

    private fun registerActivityLauncher(activity: FragmentActivity) {
        activityResultLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                onActivityResult(result)
            }
    }

    private fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                fetchLocation()
            }

            else -> {
                locationPermissionCallback.onLocationPermissionBottomSheetDismiss(null)
                Log.i(tag, "we can't determine your location")
            }
        }
    }

    /**
     * Same decision rules as the fragment handler. The only difference is that the granted and
     * denied lists come from filtering the result map.
     */
    private fun handleActivityPermissionResults(
        activity: FragmentActivity,
        permissionsRationaleMap: MutableMap<String, Boolean>,
        permissionsResults: Map<String, Boolean>
    ) {
        val accepted = permissionsResults.filter { it.value }.keys.toMutableList()
        val rejected = permissionsResults.filter { !it.value }.keys.toMutableList()

        if (accepted.isEmpty() && rejected.isEmpty()) {
            return
        }

        if (accepted.isNotEmpty()) {
            onPermissionGranted(accepted[0], true)
        } else {
            val shouldShowRationale = activity.shouldShowRequestPermissionRationale(rejected[0])
            if (shouldShowRationale) {
                onPermissionDenied(rejected[0])
            } else if (permissionsRationaleMap[rejected[0]] == true) {
                onPermissionDenied(rejected[0])
            } else {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:" + activity.packageName)
                }
                locationSettingPermissionLauncher.launch(intent)
            }
            permissionsRationaleMap[rejected[0]] = shouldShowRationale
        }
    }

    /**
     * Entry point for each location request. It overwrites the stored activity, callback and force
     * flag, logs that the permission popup was shown, and starts the permission check.
     */
    fun initialize(data: LocationPermissionData) {
        screenType.screenName =
            data.eventData?.navigatedFrom?.screenName ?: ""
        activity = data.activity

        this.forceLocationUpdate = data.forceLocationUpdate
        this.locationPermissionCallback = data.locationPermissionCallback!!
        NativePopupShownEvent("location_permission", screenType).track()
        requestLocationPermissions(data.coroutineScope, data.onError)
    }


    /**
     * Starts live updates if either location permission is granted. Otherwise it ends with a null
     * location. Updates arrive on the main looper and stop after the first usable location.
     */
    fun fetchLocation() {

        val isFineLocationPermissionEnabled = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val isCoarseLocationPermissionEnabled = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (!isFineLocationPermissionEnabled && !isCoarseLocationPermissionEnabled) {
            Log.i(tag, "error in location permission: ")
            locationPermissionCallback.onLocationPermissionBottomSheetDismiss(null)
            return
        }
        getFusedLocationClient()?.requestLocationUpdates(
            getLocationRequest(), locationCallback, Looper.getMainLooper()
        )

    }

    fun removeLocationUpdates(locationCallback: LocationCallback) {
        getFusedLocationClient().removeLocationUpdates(locationCallback)
    }

    /**
     * Logs a Dismiss action and posts `false` to `permissionResult`. The callback is checked with
     * `isInitialized` because this method can also be reached through the settings-launcher
     * helper.
     */
    override fun onPermissionDenied(permission: String) {
        NativePopupActionClickedEvent("location_permission", "Dismiss", screenType).track()
        permissionResult.setValue(Pair(false, null))
        if (::locationPermissionCallback.isInitialized) {
            locationPermissionCallback.onLocationPermissionDenied()
        }
    }

    /**
     * Continues only for the two location permissions, and only when a request was launched from
     * `requestLocationPermissions`. That launch is what sets the scope reference and the error
     * handler.
     */
    override fun onPermissionGranted(permission: String, singlePermissionRequested: Boolean) {
        if ((permission == Manifest.permission.ACCESS_FINE_LOCATION || permission == Manifest.permission.ACCESS_COARSE_LOCATION)&&
            coroutineScopeRef != null&&onError!=null
        ) {
            requestLastLocation()
            NativePopupActionClickedEvent("location_permission", "Allow", screenType).track()
        }
    }

    override fun onPermissionRequested(permission: String) {
        // Optional: handle permission request
    }

    fun getFusedLocationClient(): FusedLocationProviderClient = fusedLocationClientLazy.value

    /**
     * Stops live updates only if the location client was ever created, then unregisters the
     * permission and settings launchers.
     */
    fun release() {
        if (fusedLocationClientLazy.isInitialized()) {
            removeLocationUpdates(locationCallback)
        }
        locationSettingPermissionLauncher.unregister()
        locationPermissionLauncher.unregister()
    }

    private fun getLocationRequest(): LocationRequest = locationRequestLazy.value

    /**
     * If either permission is already held, the prompt is skipped and the last known location is
     * read.
     */
    private fun requestLocationPermissions(
        coroutineScope: CoroutineScope,
        onError: (Throwable) -> Unit
    ) {
        val isFineLocationPermissionEnabled =
            hasPermission(permission.ACCESS_FINE_LOCATION, activity)
        val isCoarseLocationPermissionEnabled =
            hasPermission(permission.ACCESS_COARSE_LOCATION, activity)

        if (isFineLocationPermissionEnabled || isCoarseLocationPermissionEnabled) {
            requestLastLocation()
            return
        }
        if (this.forceLocationUpdate) {
            this.coroutineScopeRef = WeakReference(coroutineScope)
            this.onError = onError
            // On Android 12 (S) and newer, only coarse location is requested. Older versions ask
            // for fine and coarse together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
                return
            }
            locationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            locationPermissionCallback.onLocationPermissionBottomSheetDismiss(null)
        }
    }

    /**
     * Checks whether the device location settings meet the shared location request. On success it
     * goes straight to live updates. On failure it may launch the system resolution dialog through
     * the given launcher.
     */
    private fun resolveLocationSettings(resolutionForResult: ActivityResultLauncher<IntentSenderRequest>) {
        var builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(getLocationRequest())
        val client: SettingsClient =
            LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener { locationSettingsResponse ->
            onSettingsSuccess(locationSettingsResponse)
        }

        task.addOnFailureListener { e ->
            onSettingsFailure(resolutionForResult, e)
        }
    }

    private fun onSettingsSuccess(locationSettingsResponse: LocationSettingsResponse?) {
        fetchLocation()
    }

    private fun onSettingsFailure(
        resolutionForResult: ActivityResultLauncher<IntentSenderRequest>,
        e: Exception
    ) {
        // Only a ResolvableApiException carries a resolution PendingIntent that can be shown to
        // the user. Any other failure ends the flow with a null location.
        if (e is ResolvableApiException) {
            try {
                val intentSenderRequest: IntentSenderRequest =
                    IntentSenderRequest.Builder(e.resolution).build()
                resolutionForResult.launch(intentSenderRequest)
            } catch (sendEx: IntentSender.SendIntentException) {
                locationPermissionCallback.onLocationPermissionBottomSheetDismiss(null)
            }
        } else {
            locationPermissionCallback.onLocationPermissionBottomSheetDismiss(null)
        }
    }

    /**
     * Lint is suppressed because every caller reaches this method only after a location permission
     * is held or has just been granted.
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        getFusedLocationClient()
            .lastLocation
            .addOnSuccessListener { location: Location? ->
                onLastLocation(location)
            }
            .addOnFailureListener { e ->
                onLastLocationFailure(e)
            }
            .addOnCanceledListener { onLastLocationCanceled() }
    }

    /**
     * A null last location is common when no fix has been cached. In that case the flow falls back
     * to the settings check and live updates, but only after an init method has registered the
     * resolution launcher. Otherwise nothing further is delivered.
     */
    private fun onLastLocation(location: Location?) {
        if (location == null) {
            Log.w(tag, " Cannot last get location.")
            if (::activityResultLauncher.isInitialized) {
                resolveLocationSettings(activityResultLauncher)
            }
        } else {
            locationPermissionCallback.onLocationPermissionBottomSheetDismiss(location)
        }
    }

    private fun onLastLocationFailure(e: Exception) {
        Log.e(tag, "error while getting location: ", e)
        locationPermissionCallback.onLocationPermissionBottomSheetDismiss(null)
    }

    /**
     * A cancelled task only logs. No callback fires on this path.
     */
    private fun onLastLocationCanceled() {
        Log.i(tag, "location task canceled: ")
    }

}
