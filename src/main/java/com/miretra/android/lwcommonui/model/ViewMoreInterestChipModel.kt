/*
 * Holds two interest lists, one for a view-more chip and one with all interests.
 */
package com.miretra.android.lwcommonui.model

data class ViewMoreInterestChipModel(
    val viewMoreInterest: List<UserInterestModel>,
    val allInterest: List<UserInterestModel>
)
