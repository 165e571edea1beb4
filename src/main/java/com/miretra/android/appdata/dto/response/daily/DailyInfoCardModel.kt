/*
 * Describes one info card: its type, image, texts, an optional done flag and a list of type and
 * value action options.
 */
package com.miretra.android.appdata.dto.response.daily

/**
 * date is the only mutable field and defaults to null, so it can be set after the card is built.
 */
data class DailyInfoCardModel(
    val dailyInfoType: String,
    val imageUrl: String,
    val subTitle: String,
    val title: String,
    val description: String,
    val markAsDone: Boolean?,
    val actionOptions: List<ActionOption>,
    var date: String? = null,
) {
    data class ActionOption(
        val type: String,
        val value: String,
    )
}
