/*
 * Resolves a ProfileDataHelper from the KoinScope passed in, forwarding the optional qualifier and
 * parameters each time it is invoked.
 */
package com.miretra.android.base

import org.koin.core.qualifier.Qualifier

import scopes.KoinScope

import profile.data.ProfileDataHelper

class ScopedProfileDataHelperProvider(
    private val scope: KoinScope,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<ProfileDataHelper> {

    override fun invoke() = scope.get<ProfileDataHelper>(ProfileDataHelper::class, qualifier, parameters)
}
