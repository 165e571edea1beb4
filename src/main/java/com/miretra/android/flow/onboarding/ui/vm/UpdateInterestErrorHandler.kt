/*
 * Error callback for updateUserInterestApi: clears loading, reports via updateUserDispatchOnError,
 * then sets the loader to failed.
 */
package com.miretra.android.flow.onboarding.ui.vm

class UpdateInterestErrorHandler(private val viewModel: OBFlowViewModel) :
    Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
    viewModel.mutableLoading.postValue(false)
    viewModel.updateUserDispatchOnError(it)
    viewModel.setLoaderStatusFail()
  }
}
