/*
 * Resolves a ProfileDataHelper from the given Koin scope, not from a global container, on every
 * invoke, passing the optional qualifier and parameter factory through.
 */
package com.miretra.android.flow.user.me

import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import profile.data.ProfileDataHelper

class ScopeInjector(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)? ) : ()->ProfileDataHelper{
    override fun invoke(): ProfileDataHelper =
        scope.get(ProfileDataHelper::class, qualifier, parameters)
}
