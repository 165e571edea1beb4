/*
 * Pairs an optional type string with optional Data, both defaulting to null, so the object is
 * serializable through kotlinx and parcelable.
 */
package com.miretra.android.appdata.dto.response.daily

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Feed(val type:String?=null, val data:Data?=null):Parcelable
