/*
 * Resolves MessagingSdk from the component's Koin container on every call, passing the stored
 * optional qualifier and parameter definition through unchanged.
 */
package com.miretra.android.flow.home.vm

import app.dispatch.MessagingSdk

class ResolveHomeRepoFactory(
    private val injector: org.koin.core.component.KoinComponent,
    private val binding: org.koin.core.qualifier.Qualifier?,
    private val argsFactory: org.koin.core.parameter.ParametersDefinition?
) : () -> MessagingSdk {
    override fun invoke(): MessagingSdk {
        return injector.getKoin().get(MessagingSdk::class, binding, argsFactory)
    }
}
