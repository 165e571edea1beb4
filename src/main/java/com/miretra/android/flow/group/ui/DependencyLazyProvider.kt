/*
 * Resolves an OnBoardingManager from the given component's Koin container each time it is invoked,
 * passing the stored qualifier and parameters through; being a Function0, it can back a lazy
 * delegate.
 */
package com.miretra.android.flow.group.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import com.miretra.android.flow.common.OnBoardingManager

class DependencyLazyProvider(private val callbacks: ComponentCallbacks,
                                      private val qualifier: org.koin.core.qualifier.Qualifier?,
                                      private val parameters: org.koin.core.parameter.ParametersDefinition?) : Function0<OnBoardingManager> {
    override fun invoke(): OnBoardingManager =
        callbacks.getKoin().get(OnBoardingManager::class, qualifier, parameters)
}
