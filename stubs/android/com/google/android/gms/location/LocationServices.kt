// Plain stand-in for Fused Location (com.google.android.gms:play-services-location), which needs Play
// services to answer. Locations come from the platform LocationManager instead: its last known fixes
// and its updates, which is what a run or a test sets (under Robolectric, through ShadowLocationManager).
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

class LocationRequest private constructor() {
    var interval: Long = 0
        private set
    var priority: Int = PRIORITY_HIGH_ACCURACY
        private set

    fun setInterval(millis: Long): LocationRequest = apply { interval = millis }
    /**
     * The value is dropped in this stub, while Play services keeps it as the fastest rate at which
     * updates reach the app.
     */
    fun setFastestInterval(millis: Long): LocationRequest = this
    fun setPriority(priority: Int): LocationRequest = apply { this.priority = priority }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100

        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationResult(val locations: List<Location>)

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class FusedLocationProviderClient internal constructor(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    /** The newest fix any provider holds, or null when none has one. */
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(
            locationManager.allProviders.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        )

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners.put(callback, listener)?.let { locationManager.removeUpdates(it) }
        // Priority is ignored, and each enabled provider except the passive one is asked, whereas
        // Play services picks its sources by priority.
        for (provider in locationManager.getProviders(true) - LocationManager.PASSIVE_PROVIDER) {
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper)
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

class LocationSettingsRequest private constructor() {
    class Builder {
        /**
         * Requests are dropped here, so the settings check ignores them, unlike Play services,
         * which checks the settings against them.
         */
        fun addLocationRequest(request: LocationRequest) = this
        fun build() = LocationSettingsRequest()
    }
}

class LocationSettingsResponse internal constructor()

class SettingsClient internal constructor(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Met when the GPS or the network provider is on; otherwise a failure no dialog can resolve. */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) Tasks.forResult(LocationSettingsResponse())
        else Tasks.forException(ApiException(Status(SETTINGS_CHANGE_UNAVAILABLE)))

    private companion object {
        const val SETTINGS_CHANGE_UNAVAILABLE = 8502
    }
}
