/*
 * Plain holder for a theme's nullable title, content, image URL and type.
 */
package com.miretra.android.data.model

data class WeeklyThemeModel(
    var content: String? = null,
    var imageUrl: String? = null,
    var title: String? = null,
    var type: String? = null
)
