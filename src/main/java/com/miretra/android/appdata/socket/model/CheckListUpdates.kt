/*
 * Checklist progress with no nullable fields: completed and total task counts, title and disable
 * flag.
 */
package com.miretra.android.appdata.socket.model

data class CheckListUpdates(
    val userId: String,
    val disableChecklist: Boolean,
    val completedTask:Int,
    val totalTask:Int,
    val title:String
)
