/*
 * Holds an ambassador type, label and image URL, all empty by default, and is both
 * kotlinx-serializable and Parcelable.
 */
package com.miretra.android.lwcommonui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AmbassadorModelCUI(
    val type: String = "",
    var label: String = "",
    var imageURL: String = ""
) : Parcelable
