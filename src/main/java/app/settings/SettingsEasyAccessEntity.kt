/*
 * Settings row for easy access, which the adapter shows as a checkbox.
 */
package app.settings

import list.adapter.ListItem

data class SettingsEasyAccessEntity(
    val label: String = "easy_access"
) : ListItem()
