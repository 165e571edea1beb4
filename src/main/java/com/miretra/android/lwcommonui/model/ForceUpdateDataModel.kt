/*
 * Holds an update prompt with its title, message, target version, a forced flag, and labels for
 * two buttons.
 */
package com.miretra.android.lwcommonui.model

data class ForceUpdateDataModel(
    val force: Boolean,
    val message: String,
    val primaryCTA: PrimaryCTA,
    val secondaryCTA: SecondaryCTA,
    val title: String,
    val version: String
) {
    data class PrimaryCTA(
        val label: String
    )

    data class SecondaryCTA(
        val label: String
    )
}
