package app.bootstrap

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The scope analytics events are sent from. A failing event is only logged and does not cancel the
 * others.
 */
object AppInitializer {

    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("AppInitializer", "analytics event failed: ", throwable)
    }

    val coroutineScope = CoroutineScope(SupervisorJob())
}
