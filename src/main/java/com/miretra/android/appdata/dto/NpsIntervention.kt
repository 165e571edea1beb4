/*
 * Groups a rating dialog with five feedback dialogs, one per star count; four and five stars share
 * one type, one to three another.
 */
package com.miretra.android.appdata.dto

import java.io.Serializable

data class NpsIntervention(
    val ratingDialog: RatingDialog,
    val fiveStarDialog: GoodFeedbackDialog,
    val fourStarDialog: GoodFeedbackDialog,
    val threeStarDialog: BadFeedbackDialog,
    val twoStarDialog: BadFeedbackDialog,
    val oneStarDialog: BadFeedbackDialog,
) : Serializable
