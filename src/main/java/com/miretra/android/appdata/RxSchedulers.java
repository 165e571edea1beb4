/*
 * Interface for four schedulers, which AppRxSchedulers implements with RxJava's main-thread,
 * computation, trampoline and io schedulers.
 */
package com.miretra.android.appdata;

import io.reactivex.Scheduler;

public interface RxSchedulers {
    Scheduler androidUI();

    Scheduler computation();

    Scheduler immediate();

    Scheduler io();
}
