package com.miretra.android.flow.home.vm

import profile.data.ProfileDataHelper

/**
 * Unlike the sibling factories, resolves through scoped directly, not through getKoin.
 */
class ResolveDependencyFactory(
    private val scoped: ho.a_2,
    private val binding: org.koin.core.qualifier.Qualifier?,
    private val argsFactory: (() -> Any?)?
) : () -> ProfileDataHelper {
    override fun invoke(): ProfileDataHelper {
        return scoped.g(ProfileDataHelper::class, binding, argsFactory)
    }
}
