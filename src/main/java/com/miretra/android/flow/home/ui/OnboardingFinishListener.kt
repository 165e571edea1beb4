package com.miretra.android.flow.home.ui

/**
 * Implemented by the fragment that shows an onboarding sheet, to learn when the user finished it.
 */
interface OnboardingFinishListener {
    fun onOnboardingFinish(skipped: Boolean)
}
