/*
 * Resolves OnboardingConstantLoader from the component's Koin container on every call, passing the
 * stored optional qualifier and parameter definition through without changing them.
 */
package com.miretra.android.flow.home.vm

import app.onboarding3.OnboardingConstantLoader

class ResolveProviderFactory(
    private val injector: org.koin.core.component.KoinComponent,
    private val binding: org.koin.core.qualifier.Qualifier?,
    private val argsFactory: org.koin.core.parameter.ParametersDefinition?
) : () -> OnboardingConstantLoader {
    override fun invoke(): OnboardingConstantLoader {
        return injector.getKoin().get(OnboardingConstantLoader::class, binding, argsFactory)
    }
}
