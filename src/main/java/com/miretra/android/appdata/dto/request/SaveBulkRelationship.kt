/*
 * Request body applying one relationship action to a list of target ids.
 */
package com.miretra.android.appdata.dto.request

data class SaveBulkRelationship(
        var action: String,
        var to: List<String>)
