/*
 * Groups optional journal data with an id, category, HintCount and club fields.
 */
package app.analytics.events5

data class CheerLeaderEventData(
    val journalEventData: JournalEventData?,
    val id: String,
    val category: String?,
    val situation: HintCount,
    val clubName: String,
    val clubId: String
)
