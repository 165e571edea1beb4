/*
 * Builds an error callback that stops loading and stores a null, unsuccessful update result.
 */
package com.miretra.android.flow.other_user_profile

fun OtherUserDetailsViewModel.updateRequestErrorHandler(): (Throwable) -> Unit {
    return {
        mutableLoading.value = false
        _updateRequestResponseData.value = Pair(null, false)
    }
}
