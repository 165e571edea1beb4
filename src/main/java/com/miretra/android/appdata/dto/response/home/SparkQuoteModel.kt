/*
 * Holds one quote; only savedStatus is mutable, and changing it alters equals and hashCode.
 */
package com.miretra.android.appdata.dto.response.home

data class SparkQuoteModel(
    val author: String,
    val content: String,
    val shareURL: String,
    val sparkQuoteId: String,
    var savedStatus:Boolean,
    val headline :String
    )
