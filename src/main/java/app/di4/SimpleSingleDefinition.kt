/*
 * Creates the FirebaseDeepLinkHandler that CompositeSingleDefinition resolves from the scope,
 * using its no-argument constructor.
 */
package app.di4

import app.deeplink.FirebaseDeepLinkHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SimpleSingleDefinition : Function2<Scope, DefinitionParameters, FirebaseDeepLinkHandler> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FirebaseDeepLinkHandler = FirebaseDeepLinkHandler()
}
