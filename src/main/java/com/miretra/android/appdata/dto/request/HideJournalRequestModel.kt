/*
 * Request body that hides a feed item; status defaults to true.
 */
package com.miretra.android.appdata.dto.request

data class  HideJournalRequestModel(
    val feedId:String,
    val status:Boolean=true
)
