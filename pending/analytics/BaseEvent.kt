package analytics

import app.bootstrap.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseEvent {
    protected abstract val eventName:String
    protected val baseParams: MutableMap<String, Any?> by lazy {
        hashMapOf<String, Any?>("time" to currentTimeMillis())
    }
    protected abstract val eventParams: HashMap<String, Any?>


    open fun track(){
        AppInitializer.coroutineScope.launch(Dispatchers.Default + AppInitializer.coroutineExceptionHandler) {
            // time is read lazily, so it records when this coroutine runs. An event key "time"
            // would overwrite it.
            baseParams.putAll(eventParams)
            AnalyticsTracker.trackEvent(eventName, baseParams as HashMap<String, Any?>)
        }
    }

}
