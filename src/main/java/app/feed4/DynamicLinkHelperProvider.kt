/*
 * A function object that, on each call, asks the given component's Koin container for a
 * DeepLinkHandler using the stored qualifier and parameters.
 */
package app.feed4

import unnamed.DeepLinkHandler

class DynamicLinkHelperProvider(private val koinComponent: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : () -> DeepLinkHandler {
    override fun invoke(): DeepLinkHandler {
        return koinComponent.getKoin().get(DeepLinkHandler::class, qualifier, parameters)
    }
}
