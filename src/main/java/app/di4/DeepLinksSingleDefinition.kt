/*
 * Creates a new DeepLinkRouter on each call without any scope lookups, so it depends on no other
 * Koin definition.
 */
package app.di4

import com.miretra.android.deeplinks.DeepLinkRouter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeepLinksSingleDefinition : Function2<Scope, DefinitionParameters, DeepLinkRouter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DeepLinkRouter = DeepLinkRouter()
}
