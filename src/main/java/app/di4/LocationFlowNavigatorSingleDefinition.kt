/*
 * Supplies Koin with a new LocationFlowNavigator on each call, built with no arguments and without
 * reading the scope or the parameters.
 */
package app.di4

import com.miretra.android.flow.common.LocationFlowNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationFlowNavigatorSingleDefinition : Function2<Scope, DefinitionParameters, LocationFlowNavigator> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LocationFlowNavigator = LocationFlowNavigator()
}
