/*
 * Looks up a LocationFlowNavigator from the Koin container of the given component on every invoke,
 * forwarding the nullable qualifier and the optional parameter factory unchanged.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.flow.common.LocationFlowNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class CommonInjector(private val container: KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()->LocationFlowNavigator{
    override fun invoke(): LocationFlowNavigator =
        container.getKoin().get(LocationFlowNavigator::class, qualifier, parameters)
}
