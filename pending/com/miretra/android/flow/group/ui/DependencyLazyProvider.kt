package com.miretra.android.flow.group.ui

import android.content.ComponentCallbacks
import com.miretra.android.flow.common.OnBoardingManager

class DependencyLazyProvider(private val callbacks: ComponentCallbacks,
                                      private val qualifier: org.koin.core.qualifier.Qualifier?,
                                      private val parameters: Function0<*>?) : Function0<OnBoardingManager> {
    /**
     * Looks up OnBoardingManager on every invoke, passing qualifier and parameters through
     * unchanged.
     */
    override fun invoke(): OnBoardingManager =
        pn.a_2.a(callbacks).i().j().g(OnBoardingManager::class, qualifier, parameters)
}
