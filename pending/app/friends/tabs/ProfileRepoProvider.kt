/*
 * Resolves a DeepLinkHandler from Koin's root scope on each invocation, passing the stored
 * optional qualifier and parameter definition, so the lookup is deferred until called.
 */
package app.friends.tabs

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.DeepLinkHandler

class ProfileRepoProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> DeepLinkHandler {

	override fun invoke(): DeepLinkHandler = component.koin.scopeRegistry.rootScope.get(
		DeepLinkHandler::class,
		qualifier,
		parameters
	)
}
