// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.miretra.android.flow.home.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import post.share.PostImageExternalShareData
import app.dispatch.Result2 as DataResult

/**
 * Handles each emitted share result: it posts the result's data for observers and then, on the
 * main dispatcher, marks the loader as successful, without checking the result's status.
 */
private class SharePostNewCollector(
        private val viewModel: SelectContactsViewModel,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
        Function2<DataResult<PostImageExternalShareData>, Continuation<Unit>, Any?> {
    /**
     * Set only in create; invokeSuspend on an instance not built by create throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: DataResult<PostImageExternalShareData>

    override fun create(
            value: Any?,
            completion: Continuation<*>
    ): Continuation<Unit> {
        val continuation = SharePostNewCollector(viewModel, completion as Continuation<Any?>?)
        // The emitted value arrives untyped and is cast here, so a value of any other type fails
        // at this point.
        continuation.item = value as DataResult<PostImageExternalShareData>
        return continuation
    }

    override fun invoke(
            value: DataResult<PostImageExternalShareData>,
            completion: Continuation<Unit>
    ): Any? {
        // Each emission gets its own instance, so item is never shared between two values.
        return (create(value, completion) as SharePostNewCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // postValue works from any thread; several posts before the main thread delivers them
        // collapse into the last one.
        viewModel._sharePostExternalData.postValue(item.data)
        // The loader status is updated on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // This launched job is not awaited, so the loader update may run after this body has
            // already returned.
            viewModel.setLoaderStatusSuccess()
        }
        return Unit
    }
}
