/*
 * On error, clears the view model's loading flag first, then forwards the Throwable to
 * dispatchOnError.
 */
package com.miretra.android.flow.other_user_profile

internal class LoadingResetErrorHandler(private val model: OtherUserDetailsViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        model.mutableLoading.value = false
        model.dispatchOnError(throwable)
    }
}
