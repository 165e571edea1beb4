// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.miretra.android.flow.home.vm

import androidx.lifecycle.MutableLiveData
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.FeedData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body taking a scope that publishes the payload of a network result into the given
 * LiveData.
 */
private class JournalDetailSuccessSetter(
        private val liveData: MutableLiveData<FeedData>,
        private val networkResult: NetworkResult<Any?>,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
        Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Both casts are preconditions: a result that is not NetworkResult.Success, or a payload
        // that is null or not FeedData, throws here. MutableLiveData.setValue must be called on
        // the main thread.
        liveData.setValue(
                (networkResult as NetworkResult.Success<*>).data as FeedData
        )
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each invocation works on a new instance carrying the same LiveData and result.
        return JournalDetailSuccessSetter(liveData, networkResult, completion as Continuation<Any?>?)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The body never suspends, so invoking this returns Unit straight away.
        return (create(scope, completion) as JournalDetailSuccessSetter).invokeSuspend(Result.success(Unit))
    }
}
