/*
 * Resolves PopupManager from the held component's Koin instance whenever it is invoked, passing
 * along the stored qualifier and parameters.
 */
package com.miretra.android.flow.home.ui

import unnamed.PopupManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves PopupManager from the Koin root scope. */
class PopupManagerResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PopupManager {
    override fun invoke(): PopupManager =
        component.getKoin().get(PopupManager::class, qualifier, parameters)
}
