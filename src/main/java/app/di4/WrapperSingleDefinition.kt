/*
 * Builds a PostImageShareUseCase for Koin from the DeepLinkHandler in the scope, which
 * CompositeSingleDefinition builds from two further lookups.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.share2.PostImageShareUseCase
import unnamed.DeepLinkHandler

internal object WrapperSingleDefinition : Function2<Scope, DefinitionParameters, PostImageShareUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PostImageShareUseCase = PostImageShareUseCase(p1.get(DeepLinkHandler::class, null, null))
}
