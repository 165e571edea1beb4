package app.friends.tabs

import app.di5.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import app.values.Qualifier
import unnamed.DeepLinkHandler

class ProfileRepoProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> DeepLinkHandler {

	/**
	 * Resolves DeepLinkHandler from the root scope, looked up on every call.
	 */
	override fun invoke(): DeepLinkHandler = component.koin.scopeRegistry.rootScope.get(
		DeepLinkHandler::class,
		qualifier,
		parameters
	)
}
