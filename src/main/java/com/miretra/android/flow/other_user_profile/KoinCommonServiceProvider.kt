/*
 * Resolves a LocationFlowNavigator from the component's Koin container each time it is invoked,
 * passing the optional qualifier and the parameter supplier through unchanged, so callers can hold
 * a plain function instead of the container.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.flow.common.LocationFlowNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinCommonServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LocationFlowNavigator {
    override fun invoke(): LocationFlowNavigator {
        return component.getKoin().get(
            clazz = LocationFlowNavigator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
