package com.miretra.android.flow.home.vm

import app.onboarding3.OnboardingConstantLoader

/**
 * Looks up OnboardingConstantLoader through the injector's Koin on every invoke. Null binding and
 * argsFactory are passed on unchanged.
 */
class ResolveProviderFactory(
    private val injector: xn.c_2,
    private val binding: fo.a_2?,
    private val argsFactory: (() -> Any?)?
) : () -> OnboardingConstantLoader {
    override fun invoke(): OnboardingConstantLoader {
        val app = injector.getKoin()
        return app.i().j().g(OnboardingConstantLoader::class, binding, argsFactory)
    }
}
