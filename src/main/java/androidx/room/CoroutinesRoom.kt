/*
 * Runs a database callable from a coroutine and suspends until it finishes, running it inline or
 * on a background dispatcher. The dispatcher comes from a TransactionElement in the caller's
 * context when there is one, and otherwise from the database's executors.
 */
package androidx.room

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteCompat
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            cancellationSignal: CancellationSignal,
            callable: Callable<R>
        ): R {
            // The database is already inside an open transaction, so the callable runs directly on
            // the current thread without switching dispatcher.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            val transactionElement = coroutineContext[TransactionElement.Key]
            // An enclosing transaction's dispatcher takes precedence over inTransaction; only when
            // there is none does inTransaction choose between the transaction and query executors.
            val dispatcher = transactionElement?.transactionDispatcher
                ?: if (inTransaction) db.transactionExecutor.asCoroutineDispatcher() else db.queryExecutor.asCoroutineDispatcher()
            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(dispatcher) {
                    try {
                        continuation.resume(callable.call())
                    } catch (exception: Throwable) {
                        continuation.resumeWithException(exception)
                    }
                }
                // Cancelling the suspended caller also cancels the SQLite cancellation signal and
                // the launched job.
                continuation.invokeOnCancellation {
                    SupportSQLiteCompat.Api16Impl.cancel(cancellationSignal)
                    job.cancel()
                }
            }
        }
    }
}
