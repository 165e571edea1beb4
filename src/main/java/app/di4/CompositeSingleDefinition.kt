/*
 * Builds a DeepLinkHandler for Koin from two dependencies resolved in the scope, a
 * FirebaseDeepLinkHandler and then a DeepLinkHelper, passed in that order.
 */
package app.di4

import app.deeplink.FirebaseDeepLinkHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unnamed.DeepLinkHandler
import unnamed.DeepLinkHelper

internal object CompositeSingleDefinition : Function2<Scope, DefinitionParameters, DeepLinkHandler> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DeepLinkHandler = DeepLinkHandler(p1.get(FirebaseDeepLinkHandler::class, null, null), p1.get(DeepLinkHelper::class, null, null))
}
