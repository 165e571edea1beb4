/*
 * Error callback for modifyUserDetailsCall: clears the loading flag, then hands the error to
 * updateUserDispatchOnError.
 */
package com.miretra.android.flow.onboarding.ui.vm

class ModifyUserDetailsErrorHandler(private val viewModel: OBFlowViewModel) :
    Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
    viewModel.mutableLoading.postValue(false)
    viewModel.updateUserDispatchOnError(it)
  }
}
