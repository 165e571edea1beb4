/*
 * Wraps an update-user result in a BaseResponse subclass; result cannot be null.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.data.model.user.update.UpdateUserResult

data class UpdateUserResponse(val result: UpdateUserResult): BaseResponse()
