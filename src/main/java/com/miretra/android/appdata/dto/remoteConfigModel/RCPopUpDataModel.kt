/*
 * Describes a pop-up by a type string plus optional nested content: title, description, a primary
 * and a secondary action-label pair, and a visibility flag.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

class RCPopUpDataModel(
    val type: String = "",
    val data: Data? = null
) {

    class Data(
        var title: String? = null,
        var description: String? = null,
        var primaryCTA: PrimaryCTA? = null,
        var secondaryCTA: SecondaryCTA? = null,
        var visibility: Boolean? = false
    )

    class PrimaryCTA(
        var action: String? = null,
        var label: String? = null
    )

    class SecondaryCTA(
        var action: String? = null,
        var label: String? = null
    )
}
