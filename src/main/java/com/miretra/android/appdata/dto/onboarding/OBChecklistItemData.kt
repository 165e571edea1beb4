/*
 * Pairs a type string with the checklist item data it labels.
 */
package com.miretra.android.appdata.dto.onboarding

data class OBChecklistItemData(val type : String, val data : ObCheckListItemDataObject)
