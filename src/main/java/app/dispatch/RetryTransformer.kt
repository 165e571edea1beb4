/*
 * Wraps an Observable so it runs on the io scheduler, delivers on the Android main thread, and
 * resubscribes after HTTP 5xx failures. Each error is paired with a counter; shouldRetry passes
 * the counter on or rethrows, and retryDelay turns it into a timer whose emission triggers
 * resubscription.
 */
package app.dispatch

import java.util.concurrent.TimeUnit
import kotlin.math.pow
import retrofit2.HttpException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RetryTransformer {
    fun <T> retryTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable
                .retryWhen { errors -> retryOnServerError(errors) }
                .subscribeOn(ioScheduler())  // Perform the work on a background thread
                .observeOn(mainScheduler())  // Observe the result on the main thread
        }
    }

    fun mainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    fun ioScheduler(): Scheduler {
        return Schedulers.io()
    }

    private fun retryOnServerError(errors: Observable<Throwable>): ObservableSource<Long> {
        // This function retries with exponential backoff on 5xx errors
        return errors.zipWith(
            Observable.range(1, 3)  // At most three attempts in total
        ) { error, count -> shouldRetry(error, count) }
            .flatMap { count -> retryDelay(count) }
    }

    private fun shouldRetry(error: Throwable, count: Int): Int {
        // Counts 1 and 2 retry; the third error, or any non-HTTP or non-5xx error, is rethrown,
        // ending retryWhen with that error.
        if (error is HttpException && error.code() in 500..599 && count < 3) {
            return count
        } else {
            throw error
        }
    }

    private fun retryDelay(count: Int): ObservableSource<Long> {
        // Waits 2^count seconds: 2s before the first retry, 4s before the second.
        return Observable.timer(2.0.pow(count.toDouble()).toLong(), TimeUnit.SECONDS)
    }
}
