/*
 * Wraps one required entity id, so instances with equal ids compare equal.
 */
package com.miretra.android.appdata.dto.request.group

data class DeleteGroupFeedItemRequest(
    val entityId: String
)
