/*
 * Holds a list of guide strings and a type label, both empty by default.
 */
package com.miretra.android.lwcore.model

data class FillPathGuideModel (
        val guides: List<String> = mutableListOf(),
        val guideType: String = ""
)
