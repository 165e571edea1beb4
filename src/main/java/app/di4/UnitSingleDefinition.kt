/*
 * Creates the DeepLinkHelper that CompositeSingleDefinition resolves as its second dependency,
 * built with no arguments.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DeepLinkHelper

internal object UnitSingleDefinition : Function2<Scope, DefinitionParameters, DeepLinkHelper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DeepLinkHelper = DeepLinkHelper()
}
