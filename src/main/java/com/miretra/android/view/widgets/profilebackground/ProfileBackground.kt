/*
 * Holds the image URLs that LWProfileBgView.bind shows; @Keep stops shrinking tools from removing
 * the class.
 */
package com.miretra.android.view.widgets.profilebackground

import androidx.annotation.Keep

@Keep
data class ProfileBackground(val imageUrls: List<String>)
