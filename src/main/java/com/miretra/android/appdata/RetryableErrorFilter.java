/*
 * Decides whether a failed request may be retried. It returns the attempt number for an HTTP 5xx
 * error and rethrows every other error, which ends the retry stream with that error. For example,
 * a 503 on attempt 2 returns 2, while a 404, or a 503 on attempt 3, is rethrown.
 */
package com.miretra.android.appdata;

import io.reactivex.functions.BiFunction;

import retrofit2.HttpException;

final class RetryableErrorFilter<T1, T2, R> implements BiFunction {
    public static final RetryableErrorFilter INSTANCE = new RetryableErrorFilter();

    @Override
    public Object apply(Object error, Object attempt) {
        return apply((Throwable) error, ((Number) attempt).intValue());
    }

    public final Integer apply(Throwable error, int attempt) {
        if (error instanceof HttpException) {
            int code = ((HttpException) error).code();
            // only server errors are retried, and only while attempts remain
            if (500 <= code && 599 >= code && attempt < 3) {
                return Integer.valueOf(attempt);
            }
        }
        // rethrow lets a checked Throwable leave apply without being wrapped. The leading throw
        // only marks this statement as ending the method, since rethrow itself never returns.
        throw RetryableErrorFilter.<RuntimeException>rethrow(error);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
