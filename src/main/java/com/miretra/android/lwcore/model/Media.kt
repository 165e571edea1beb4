/*
 * Wraps one optional MediaObject in a class that is both kotlinx-serializable and Parcelable.
 */
package com.miretra.android.lwcore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Media(
    var answer_0: MediaObject? = null
) : Parcelable
