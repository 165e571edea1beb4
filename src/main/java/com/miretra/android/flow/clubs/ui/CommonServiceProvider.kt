/*
 * Resolves an OnBoardingManager from the Koin container reached through the given
 * ComponentCallbacks, using the stored qualifier and parameters, and looks it up again on every
 * call.
 */
package com.miretra.android.flow.clubs.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import com.miretra.android.flow.common.OnBoardingManager

internal class CommonServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : () -> OnBoardingManager {
    override fun invoke(): OnBoardingManager = callbacks.getKoin().get(OnBoardingManager::class, qualifier, parameters)
}
