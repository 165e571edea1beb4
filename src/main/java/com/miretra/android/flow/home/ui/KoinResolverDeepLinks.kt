/*
 * A function object that resolves DeepLinkRouter from the held component's Koin instance on each
 * call, using the qualifier and parameters given at construction.
 */
package com.miretra.android.flow.home.ui

import com.miretra.android.deeplinks.DeepLinkRouter
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves DeepLinkRouter from the Koin root scope. */
class KoinResolverDeepLinks(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeepLinkRouter {
    /**
     * Either argument may be null and is passed through unchanged.
     */
    override fun invoke(): DeepLinkRouter =
        component.getKoin()
            .get(DeepLinkRouter::class, qualifier, parameters)
}
