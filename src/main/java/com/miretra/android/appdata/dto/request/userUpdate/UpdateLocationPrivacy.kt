/*
 * Wraps the location state, given as an unchecked integer inside UpdateState.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateLocationPrivacy(val location: UpdateState)
