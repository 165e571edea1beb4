/*
 * Each time it is invoked, resolves a UsecaseFactory from the Koin instance reached through the
 * given ComponentCallbacks, forwarding the optional qualifier and parameters; its () ->
 * UsecaseFactory type lets it serve as a lazy initializer.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.usecase.factory.UsecaseFactory

internal class FeedAcServiceLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UsecaseFactory {
    override fun invoke(): UsecaseFactory =
        callbacks.getKoin()
            .get<UsecaseFactory>(
                qualifier, parameters
            )

}
