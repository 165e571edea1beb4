package analytics

import app.bootstrap.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses give the name and parameters either as properties or as functions; each form reads
 * the other, so one of them must be overridden.
 */
abstract class BaseEvent {
    protected open val eventName: String get() = eventName()
    protected open fun eventName(): String = eventName
    protected val baseParams: MutableMap<String, Any?> by lazy {
        hashMapOf<String, Any?>("time" to currentTimeMillis())
    }
    protected open val eventParams: Map<String, Any?>? get() = eventParams()
    protected open fun eventParams(): Map<String, Any?>? = eventParams


    open fun track(){
        AppInitializer.coroutineScope.launch(Dispatchers.Default + AppInitializer.coroutineExceptionHandler) {
            // time is read lazily, so it records when this coroutine runs. An event key "time"
            // would overwrite it.
            baseParams.putAll(eventParams.orEmpty())
            AnalyticsTracker.trackEvent(eventName, baseParams as HashMap<String, Any?>)
        }
    }

}
