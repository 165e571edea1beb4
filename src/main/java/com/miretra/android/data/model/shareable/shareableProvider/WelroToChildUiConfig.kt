/*
 * Immutable visibility flags for photo, dp and caption, each true unless the caller passes false.
 */
package com.miretra.android.data.model.shareable.shareableProvider

data class WelroToChildUiConfig(
    val isPhotoVisible: Boolean = true,
    val isDpVisible: Boolean = true,
    val isCaptionVisible: Boolean = true
) {
}
