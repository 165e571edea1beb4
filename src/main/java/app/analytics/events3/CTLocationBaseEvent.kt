/*
 * Base for events that add location-match properties. track() runs on an IO coroutine, copies the
 * subclass's eventParams into baseParams, then adds the lazily built location map, and hands the
 * result to AnalyticsTracker under eventName. Because this work runs asynchronously, track()
 * returns before the event is sent, and any exception is logged instead of reaching the caller.
 */
package app.analytics.events3

import analytics.AnalyticsTracker
import analytics.BaseEvent
import analytics.LocationMatch
import android.util.Log
import app.binding.AppUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class CTLocationBaseEvent(
    private val userLocationCity: String?,
    private val userLocationCountry: String?
) : BaseEvent() {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later track() calls
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The map is built on first use inside the coroutine, so AppUtils is queried on the IO thread
     * and later calls reuse those values. Two nulls compare as equal, so an unknown user city and
     * an unknown self city give SAME_CITY true.
     */
    private val locationProperties: Map<String, Any?> by lazy {
        hashMapOf(
            LocationMatch.USER_LOCATION_CITY.keyName to userLocationCity,
            LocationMatch.USER_LOCATION_COUNTRY.keyName to userLocationCountry,
            LocationMatch.SELF_LOCATION_CITY.keyName to AppUtils.getUserCity(),
            LocationMatch.SELF_LOCATION_COUNTRY.keyName to AppUtils.getUserCountry(),
            LocationMatch.SAME_CITY.keyName to (AppUtils.getUserCity() == userLocationCity),
            LocationMatch.SAME_COUNTRY.keyName to (AppUtils.getUserCountry() == userLocationCountry)
        )
    }

    // Event and location properties are merged in the background before the event is sent.
    override fun track() {
        scope.launch(LocationExceptionHandler()) {
            @Suppress("UNCHECKED_CAST")
            baseParams.putAll(eventParams() as Map<String, Any?>)
            // The location map is added after eventParams, so any location key that eventParams
            // also returns is overwritten by the location value.
            baseParams.putAll(locationProperties)
            AnalyticsTracker.trackEvent(eventName(), baseParams as HashMap<String, Any?>)
        }
    }

    /**
     * Its key returns the CoroutineExceptionHandler key, so the coroutine context finds this
     * handler and logs the failure instead of propagating it.
     */
    class LocationExceptionHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("CTLocationBaseEvent", exception.localizedMessage, exception)
        }
    }
}
