/*
 * Holds an ambassador entry with an optional popup and its call-to-action, readable by
 * kotlinx.serialization and parcelable between Android components.
 */
package com.miretra.android.lwcore.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AmbassadorModel(
    val type: String = "",
    var label: String = "",
    var imageURL: String = "",
    val popUp: PopUp? = null,
) : Parcelable {
    /**
     * Only cta has no default, so decoding a popup fails unless its cta is present.
     */
    @Serializable
    @Parcelize
    data class PopUp(
        val title: String = "",
        val description: String = "",
        val cta: Cta
    ) : Parcelable {
        /**
         * url and thumbnail stay null when absent.
         */
        @Serializable
        @Parcelize
        data class Cta(
            val type: String = "",
            val label: String = "",
            val url: String? = null,
            val thumbnail: String? = null
        ) : Parcelable
    }
}
