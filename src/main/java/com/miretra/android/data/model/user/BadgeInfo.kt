/*
 * Holds one badge's label, icon, status, remaining and threshold counts; progress defaults to 0.
 */
package com.miretra.android.data.model.user

data class BadgeInfo(
    var label : String? = null,
    var icon : String? = null,
    var status : Int,
    var remaining : Int,
    var threshold : Int?,
    var progress:Int = 0
)
