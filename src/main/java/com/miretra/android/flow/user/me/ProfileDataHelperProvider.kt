/*
 * Resolves a ProfileDataHelper from the given Koin scope rather than the global container;
 * MeViewModel passes a session scope, so the helper comes from that scope's definitions.
 */
package com.miretra.android.flow.user.me

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import profile.data.ProfileDataHelper

class ProfileDataHelperProvider(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<ProfileDataHelper> {
    override fun invoke(): ProfileDataHelper {
        return scope.get<ProfileDataHelper>(
            ProfileDataHelper::class,
            qualifier,
            parameters
        )
    }
}
