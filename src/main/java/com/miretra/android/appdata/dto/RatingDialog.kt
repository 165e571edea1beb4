/*
 * Adds an optional image URL to fields inherited from CommonNpsDialogModel.
 */
package com.miretra.android.appdata.dto

data class RatingDialog(
    val imageUrl: String? = null
): CommonNpsDialogModel()
