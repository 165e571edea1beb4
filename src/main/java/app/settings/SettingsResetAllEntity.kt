/*
 * Settings row for reset all, which the adapter shows as a clickable row.
 */
package app.settings

import list.adapter.ListItem

data class SettingsResetAllEntity(
    val type: String = "rest all"
) : ListItem()
