/*
 * Coroutine exception handler that writes uncaught coroutine failures to Logcat with their stack
 * trace.
 */
package com.miretra.android.base

import android.util.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key given here becomes this element's context key, so passing CoroutineExceptionHandler.Key
 * lets coroutines find it as their handler.
 */
class AnalyticsExceptionHandler(key: kotlinx.coroutines.CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("LwAnalyticsConfig", exception.localizedMessage, exception)
    }
}
