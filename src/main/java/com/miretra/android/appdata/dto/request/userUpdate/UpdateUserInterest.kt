/*
 * Sends a list of integer interests together with the base request's shared fields.
 */
package com.miretra.android.appdata.dto.request.userUpdate

data class UpdateUserInterest(val interest: List<Int>):BaseUserUpdateRequest()
