package app.binding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block on the IO dispatcher and returns its result to the caller.
 */
suspend inline fun <M : Any?> runOnIo(crossinline block: suspend CoroutineScope.() -> M): M =
    withContext(Dispatchers.IO) {
        block()
    }

/**
 * Same as runOnIo, but on the main thread.
 */
suspend inline fun <M : Any?> runOnUi(crossinline block: suspend CoroutineScope.() -> M): M =
    withContext(Dispatchers.Main) {
        block()
    }

/**
 * Posts block to the main thread's queue, from any thread (a timer, a socket callback).
 */
fun runOnMainThread(block: () -> Unit) {
    android.os.Handler(android.os.Looper.getMainLooper()).post(block)
}
