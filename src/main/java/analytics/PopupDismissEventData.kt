/*
 * Holds popup-dismiss event fields; source defaults to "Journal", type and theme to "na".
 */
package analytics

data class PopupDismissEventData(
    val screen: Screen,
    val interventionType: String? = null,
    val count: Int? = null,
    val source: String = "Journal",
    val type: String? = "na",
    val isPostShared: Boolean? = false,
    val theme: String? = "na",
)
