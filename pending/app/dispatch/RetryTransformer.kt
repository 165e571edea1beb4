package app.dispatch

import java.util.concurrent.TimeUnit
import kotlin.math.pow
import retrofit2.HttpException
import tk.i_2
import tk.j_2
import tk.k_2
import tk.m_2

class RetryTransformer {
    fun <T> retryTransformer(): k_2<T, T> {
        return k_2 { observable ->
            observable
                .n { errors -> retryOnServerError(errors) }
                .t(ioScheduler())  // Perform the work on a background thread
                .k(mainScheduler())  // Observe the result on the main thread
        }
    }

    fun mainScheduler(): m_2 {
        return vk.a_2.a()
    }

    fun ioScheduler(): m_2 {
        return nl.a_2.c()
    }

    /**
     * With counts 1 and 2 retried and the third error rethrown, waits are 2 s then 4 s.
     */
    private fun retryOnServerError(errors: i_2<Throwable>): j_2<Long> {
        // This function retries with exponential backoff on 5xx errors
        return errors.B(
            i_2.m(1, 3)  // At most three attempts in total
        ) { error, count -> shouldRetry(error, count) }
            .e { count -> retryDelay(count) }
    }

    /**
     * Only 5xx HTTP errors below count 3 are retried; any other error is rethrown, which ends the
     * stream with it.
     */
    private fun shouldRetry(error: Throwable, count: Int): Int {
        if (error is HttpException && error.code() in 500..599 && count < 3) {
            return count
        } else {
            throw error
        }
    }

    /**
     * Delay is 2^count seconds, e.g. count 2 gives 4 seconds.
     */
    private fun retryDelay(count: Int): j_2<Long> {
        return i_2.v(2.0.pow(count.toDouble()).toLong(), TimeUnit.SECONDS)
    }
}
