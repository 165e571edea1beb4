/*
 * Groups UserGuide items under an optional title and type, plus three Int values in Others.
 */
package com.miretra.android.appdata.dto.response.home

import java.util.ArrayList

/**
 * With no arguments, data is an empty list while the other fields are null.
 */
data class UserGuideModel (
    val title: String? = null,
    val type: String? = null,
    val others: Others? = null,
    val data: ArrayList<UserGuide>? = ArrayList()
){
    data class Others(
        val paths: Int,
        val invited: Int,
        val conversation: Int
    )}
