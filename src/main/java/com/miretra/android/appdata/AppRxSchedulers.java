/*
 * Supplies RxJava schedulers for the Android main thread, computation, trampoline and io work.
 * applySchedulers returns a new SchedulersTransformer whose chain retries through
 * RetryWithBackoff, subscribes on io and delivers results on the main thread.
 */
package com.miretra.android.appdata;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AppRxSchedulers implements RxSchedulers {

    @Override
    public Scheduler androidUI() {
        return AndroidSchedulers.mainThread();
    }

    public final <T> ObservableTransformer<T, T> applySchedulers() {
        return new SchedulersTransformer<T>();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler immediate() {
        // immediate maps to the trampoline scheduler, which queues work on the calling thread.
        return Schedulers.trampoline();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    /** Retries server errors with backoff, subscribes on io and observes on the UI thread. */
    private final class SchedulersTransformer<T> implements ObservableTransformer<T, T> {

        @Override
        public final Observable<T> apply(Observable<T> observable) {
            return observable.retryWhen(RetryWithBackoff.INSTANCE).subscribeOn(AppRxSchedulers.this.io())
                    .observeOn(AppRxSchedulers.this.androidUI());
        }
    }
}
