package com.miretra.android.flow.user.me

import org.koin.core.parameter.ParametersHolder
import app.values.Qualifier
import org.koin.core.scope.Scope
import profile.data.ProfileDataHelper

/**
 * Resolves from the supplied scope, which must still be open at each call.
 */
class ScopeInjector(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)? ) : ()->ProfileDataHelper{
    override fun invoke(): ProfileDataHelper =
        scope.get(ProfileDataHelper::class, qualifier, parameters)
}
