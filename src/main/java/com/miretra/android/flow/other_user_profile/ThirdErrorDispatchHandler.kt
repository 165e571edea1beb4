/*
 * Passes each Throwable it is invoked with straight to the model's dispatchOnError.
 */
package com.miretra.android.flow.other_user_profile

internal class ThirdErrorDispatchHandler(private val model: OtherUserDetailsViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        model.dispatchOnError(throwable)
    }
}
