/*
 * Holds a user id and a date, both as mutable strings.
 */
package com.miretra.android.appdata.dto.response.daily.complimnet

data class BucketFeedCompliment(
    var userId: String,
    var date: String
)
