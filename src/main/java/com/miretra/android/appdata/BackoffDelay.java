/*
 * Turns an attempt number into a timer Observable that delays the next retry. RetryWithBackoff
 * flatMaps each accepted attempt through the shared INSTANCE.
 */
package com.miretra.android.appdata;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

final class BackoffDelay<T, R> implements Function {
    public static final BackoffDelay INSTANCE = new BackoffDelay();

    @Override
    public Object apply(Object attempt) {
        // This raw entry point casts the attempt to Number, unboxes it and delegates to the typed
        // overload.
        return apply(((Number) attempt).intValue());
    }

    // Waits 2^attempt seconds before the next try.
    public final Observable<Long> apply(int attempt) {
        // For example, attempt 1 waits 2 seconds and attempt 2 waits 4 seconds.
        return Observable.timer((long) Math.pow(2.0d, (double) attempt), TimeUnit.SECONDS);
    }
}
