/*
 * Nullable mirror of CheckListUpdates in which every field defaults to null, so partial payloads
 * can still be constructed.
 */
package com.miretra.android.appdata.socket.model

data class CheckListUpdatesDto(
    val userId: String? = null,
    val disableChecklist: Boolean? = null,
    val completedTask: Int? = null,
    val totalTask: Int? = null,
    val title: String? = null
) {
    companion object {
        /**
         * Builds a CheckListUpdates from arguments that cannot be null and reads no DTO instance,
         * so callers must null-check the DTO's fields first.
         */
        fun getCheckListUpdates(
            userId: String,
            disableChecklist: Boolean,
            completedTask:Int,
            totalTask:Int,
            title:String): CheckListUpdates {
            return (CheckListUpdates(userId,disableChecklist,completedTask,totalTask,title))
        }
    }
}
