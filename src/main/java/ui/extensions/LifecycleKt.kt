/*
 * Delays by delayInterval milliseconds, then hands the block to launchWhenResumed, so it runs only
 * once the lifecycle is resumed.
 */
package ui.extensions

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LifecycleCoroutineScope.launchDelayedWhenResumed(
    delayInterval: Long,
    block: suspend CoroutineScope.() -> Unit
): Job =
    launch {
        delay(delayInterval)
        launchWhenResumed(block)
    }
