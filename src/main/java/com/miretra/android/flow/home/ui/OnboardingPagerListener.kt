package com.miretra.android.flow.home.ui

/**
 * Told of a tap on an onboarding page's button; isCta is true on the last page.
 */
interface OnboardingPagerListener {
    fun onCtaClicked(position: Int, isCta: Boolean, ctaText: String)
}
