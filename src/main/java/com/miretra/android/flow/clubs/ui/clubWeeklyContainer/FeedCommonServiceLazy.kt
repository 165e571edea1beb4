/*
 * Each time it is invoked, resolves an OnBoardingManager from the Koin instance reached through
 * the given ComponentCallbacks, forwarding the optional qualifier and parameters; its () ->
 * OnBoardingManager type lets it serve as a lazy initializer.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import android.content.ComponentCallbacks
import com.miretra.android.flow.common.OnBoardingManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class FeedCommonServiceLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OnBoardingManager {
    override fun invoke(): OnBoardingManager {

        val koin = callbacks.getKoin()

        // Resolved from the root scope
        return koin.get<OnBoardingManager>(qualifier, parameters)
    }

}
