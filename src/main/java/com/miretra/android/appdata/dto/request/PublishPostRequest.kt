/*
 * Request body carrying one answerId; Gson also serializes private fields.
 */
package com.miretra.android.appdata.dto.request

data class PublishPostRequest(private val answerId:String)
