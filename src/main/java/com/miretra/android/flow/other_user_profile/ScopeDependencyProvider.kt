/*
 * Supplies a ProfileDataHelper from a specific Koin scope rather than the global container. The
 * stored qualifier and parameters are forwarded on each call.
 */
package com.miretra.android.flow.other_user_profile

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import profile.data.ProfileDataHelper

private class ScopeDependencyProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ProfileDataHelper {
    override fun invoke(): ProfileDataHelper {
        return scope.get(ProfileDataHelper::class, qualifier, parameters)
    }
}
