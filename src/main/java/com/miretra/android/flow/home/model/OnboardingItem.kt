package com.miretra.android.flow.home.model

import androidx.annotation.DrawableRes

/**
 * One page of an onboarding pager: an icon, a title and subtitle, an illustration, and the text of
 * the page's button.
 */
data class OnboardingItem(
    @DrawableRes val icon: Int,
    val title: String,
    val subTitle: String,
    @DrawableRes val image: Int,
    val ctaText: String
)
