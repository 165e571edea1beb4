/*
 * Builds a PlacesSearchUseCase for Koin with its no-argument constructor and resolves nothing from
 * the scope.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.places.search.PlacesSearchUseCase

internal object PlacesSearchUseCaseFactoryDefinition : Function2<Scope, DefinitionParameters, PlacesSearchUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PlacesSearchUseCase = PlacesSearchUseCase()
}
