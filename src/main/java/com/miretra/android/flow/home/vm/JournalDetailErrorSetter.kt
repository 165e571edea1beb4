// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.miretra.android.flow.home.vm

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body taking a scope that writes the captured message, which may be null, into the view
 * model's errorMessage.
 */
private class JournalDetailErrorSetter(
        private val viewModel: SelectContactsViewModel,
        private val message: String?,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
        Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        viewModel.errorMessage.setValue(message)
        return Unit
    }

    /**
     * Copies the captured view model and message into a new instance bound to the given
     * completion; the scope value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return JournalDetailErrorSetter(viewModel, message, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // A fresh instance runs its body at once with a placeholder success result; the body never
        // suspends, so Unit comes back directly.
        return (create(scope, completion) as JournalDetailErrorSetter).invokeSuspend(Result.success(Unit))
    }
}
