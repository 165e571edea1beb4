/*
 * Describes an ambassador entry with a type, label, image URL and optional pop-up, whose call to
 * action may carry a URL; each nested class is Parcelable.
 */
package com.miretra.android.data.model.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AmbassadorModel(
    val type: String = "",
    val label: String = "",
    val imageURL: String = "",
    val popUp: PopUp? = null
) : Parcelable {

    @Parcelize
    data class PopUp(
        val title: String = "",
        val description: String = "",
        val cta: Cta
    ) : Parcelable {

        @Parcelize
        data class Cta(
            val type: String = "",
            val label: String = "",
            val url: String? = null
        ) : Parcelable
    }
}
