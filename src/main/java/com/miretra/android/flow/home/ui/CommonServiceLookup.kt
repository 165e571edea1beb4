/*
 * Supplies an OnBoardingManager from the Koin container reached through an Android
 * ComponentCallbacks owner, forwarding an optional qualifier and a lazily built parameters holder.
 */
package com.miretra.android.flow.home.ui

import android.content.ComponentCallbacks
import com.miretra.android.flow.common.OnBoardingManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class CommonServiceLookup(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<OnBoardingManager> {
    /**
     * Looks up anew on every call; whether instances are shared depends on the Koin definition.
     */
    override fun invoke(): OnBoardingManager =
        componentCallbacks.getKoin().get(OnBoardingManager::class, qualifier, parameters)
}
