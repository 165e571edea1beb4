/*
 * Request body applying one relationship action to a single target id.
 */
package com.miretra.android.appdata.dto.request

data class SaveRelationShipRequest(
        val to: String,
        val action: String
)
