/*
 * Mutable title plus task counts; both counts default to zero but accept null.
 */
package com.miretra.android.appdata.dto.ob_checklist

data class OBCheckListCard(
    var title: String?,
    var totalTask: Int? = 0,
    var completedTask: Int? = 0
)
