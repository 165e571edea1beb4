package app.feed4

import unnamed.DeepLinkHandler

/**
 * Looks up a DeepLinkHandler on every call with the stored qualifier and parameters. Nothing is
 * cached.
 */
class DynamicLinkHelperProvider(private val koinComponent: xn.c_2, private val qualifier: fo.a_2?, private val parameters: (() -> Any)?) : () -> DeepLinkHandler {
    override fun invoke(): DeepLinkHandler {
        return koinComponent.getKoin().i().j().g(DeepLinkHandler::class, qualifier, parameters)
    }
}
