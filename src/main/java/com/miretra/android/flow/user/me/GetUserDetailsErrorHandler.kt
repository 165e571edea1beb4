/*
 * Routes errors from the user detail request to MeViewModel.dispatchOnError, unchanged.
 */
package com.miretra.android.flow.user.me

class GetUserDetailsErrorHandler(
    private val viewModel: MeViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        viewModel.dispatchOnError(err)
    }
}
