/*
 * Builds the retryWhen handler. Each upstream error is paired with an attempt number from 1 to 3,
 * checked by RetryableErrorFilter, then delayed by BackoffDelay before resubscribing. Because the
 * filter rejects attempt 3, at most two retries happen.
 */
package com.miretra.android.appdata;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class RetryWithBackoff<T, R> implements Function<Observable<Throwable>, ObservableSource<?>> {
    public static final RetryWithBackoff INSTANCE = new RetryWithBackoff();

    @Override
    public final Observable<Long> apply(Observable<Throwable> errors) {
        return errors.zipWith(Observable.range(1, 3), RetryableErrorFilter.INSTANCE).flatMap(BackoffDelay.INSTANCE);
    }
}
