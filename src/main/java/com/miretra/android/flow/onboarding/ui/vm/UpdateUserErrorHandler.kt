/*
 * Error callback for callUpdateUserApi: clears the loading flag and reports the error via
 * updateUserDispatchOnError.
 */
package com.miretra.android.flow.onboarding.ui.vm

class UpdateUserErrorHandler(private val viewModel: OBFlowViewModel) :
    Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
    viewModel.mutableLoading.postValue(false)
    viewModel.updateUserDispatchOnError(it)
  }
}
