/*
 * Coroutine context element that carries the dispatcher on which a transaction's database work
 * should run.
 */
package androidx.room

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class TransactionElement(
    val transactionDispatcher: ContinuationInterceptor?
) : CoroutineContext.Element {
    /**
     * This is the lookup key used as coroutineContext[TransactionElement.Key].
     */
    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key
}
