/*
 * Routes errors from enabling DMs to MeViewModel.dispatchOnError.
 */
package com.miretra.android.flow.user.me

class EnableDmErrorHandler(
    private val viewModel: MeViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        viewModel.dispatchOnError(err)
    }
}
