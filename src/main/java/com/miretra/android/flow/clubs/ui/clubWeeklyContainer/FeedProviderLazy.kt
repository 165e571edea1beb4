/*
 * Each time it is invoked, resolves a ContactPermissionHandler from the Koin instance reached
 * through the given ComponentCallbacks, forwarding the optional qualifier and parameters; its
 * function type lets it serve as a lazy initializer.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import android.content.ComponentCallbacks
import app.binding.ContactPermissionHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class FeedProviderLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ContactPermissionHandler {
    override fun invoke(): ContactPermissionHandler {

        val koin = callbacks.getKoin()

        // Resolved from the root scope
        return koin.get<ContactPermissionHandler>(qualifier, parameters)
    }

}
