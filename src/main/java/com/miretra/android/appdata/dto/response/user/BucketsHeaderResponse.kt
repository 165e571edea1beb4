/*
 * Holds a count and a list of buckets, each with a label, a day name and image URLs.
 */
package com.miretra.android.appdata.dto.response.user

data class BucketsHeaderResponse(val total: Int, val data: List<Bucket>) {
    data class Bucket(val id: String, val label: String, val dayName: String, val imageURL: String, val bgTopImageURL: String, val bgBottomURL: String)
}
