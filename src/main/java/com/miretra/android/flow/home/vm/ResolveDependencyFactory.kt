/*
 * Resolves ProfileDataHelper from one given Koin scope on every call, using the stored optional
 * qualifier and parameter definition.
 */
package com.miretra.android.flow.home.vm

import profile.data.ProfileDataHelper

class ResolveDependencyFactory(
    private val scoped: org.koin.core.scope.Scope,
    private val binding: org.koin.core.qualifier.Qualifier?,
    private val argsFactory: org.koin.core.parameter.ParametersDefinition?
) : () -> ProfileDataHelper {
    override fun invoke(): ProfileDataHelper {
        return scoped.get(ProfileDataHelper::class, binding, argsFactory)
    }
}
