/*
 * Forwards each Throwable it receives to the view model's dispatchOnError and returns Unit.
 */
package com.miretra.android.flow.home.vm

import kotlin.jvm.internal.Lambda

private class ErrorHandler2(
    private val viewModel: SelectContactsViewModel
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.dispatchOnError(error)
    }
}
