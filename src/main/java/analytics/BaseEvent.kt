package analytics

import app.bootstrap.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Events give their name and parameters either as the properties or as the functions; each
 * default reads the other, so an event overrides one of the two.
 */
abstract class BaseEvent {
    protected open val eventName:String get() = eventName()
    protected open fun eventName(): String = eventName
    protected val baseParams: MutableMap<String, Any?> by lazy {
        hashMapOf<String, Any?>("time" to currentTimeMillis())
    }
    protected open val eventParams: Map<out String?, Any?>? get() = eventParams()
    protected open fun eventParams(): Map<out String?, Any?>? = eventParams


    open fun track(){
        AppInitializer.coroutineScope.launch(Dispatchers.Default + AppInitializer.coroutineExceptionHandler) {
            // time is read lazily, so it records when this coroutine runs. An event key "time"
            // would overwrite it.
            @Suppress("UNCHECKED_CAST")
            eventParams?.let { baseParams.putAll(it as Map<String, Any?>) }
            AnalyticsTracker.trackEvent(eventName, baseParams as HashMap<String, Any?>)
        }
    }

    fun send() = track()

}
