/*
 * Each invoke looks up SelectiveSharingManager through the given component's Koin instance,
 * passing the stored qualifier and parameters. Nothing is cached by this class, so every call
 * repeats the lookup.
 */
package com.miretra.android.flow.path

import com.miretra.android.flow.common.SelectiveSharingManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves SelectiveSharingManager from the Koin root scope.
 */
class FlowCommonProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SelectiveSharingManager {
    override fun invoke(): SelectiveSharingManager {
        val koin = component.getKoin()
        return koin.get(SelectiveSharingManager::class, qualifier, parameters)
    }
}
