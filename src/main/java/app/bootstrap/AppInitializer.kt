package app.bootstrap

import com.miretra.android.base.AnalyticsExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The scope analytics events are tracked in; a failing event is logged and does not cancel the
 * others.
 */
object AppInitializer {
    val coroutineExceptionHandler = AnalyticsExceptionHandler(CoroutineExceptionHandler)
    val coroutineScope = CoroutineScope(SupervisorJob())
}
