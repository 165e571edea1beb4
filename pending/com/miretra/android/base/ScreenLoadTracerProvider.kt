/*
 * Obtains a ScreenLoadTracer from the Koin root scope on demand. Because it is a Function0, it can
 * be handed to a lazy delegate so that the lookup waits until first use.
 */
package com.miretra.android.base

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import org.koin.android.ext.android.getKoin as getKoin2

import app.perf.trace.ScreenLoadTracer

class ScreenLoadTracerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<ScreenLoadTracer> {

    override fun invoke() = getKoin2(callbacks).scopeRegistry()
        .rootScope().get<ScreenLoadTracer>(
            ScreenLoadTracer::class,
            qualifier,
            parameters
        )
}
