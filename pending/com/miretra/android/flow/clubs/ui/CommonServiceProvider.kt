package com.miretra.android.flow.clubs.ui

import android.content.ComponentCallbacks
import com.miretra.android.flow.common.OnBoardingManager

/**
 * Looks up OnBoardingManager on each call, not at construction; qualifier and parameters pass
 * through.
 */
internal class CommonServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: (() -> Any)?) : () -> OnBoardingManager {
    override fun invoke(): OnBoardingManager = pn.a_2.a(callbacks).i().j().g(OnBoardingManager::class, qualifier, parameters)
}
