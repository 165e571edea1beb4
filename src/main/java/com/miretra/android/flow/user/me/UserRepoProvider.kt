package com.miretra.android.flow.user.me

import com.miretra.android.repository.UserRepo
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import app.values.Qualifier

/**
 * Lazy initializer; each invoke resolves UserRepo from the Koin root scope, unqualified and
 * without parameters by default.
 */
class UserRepoProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<UserRepo> {
    override fun invoke(): UserRepo {
        val scopeRegistry = koinComponent.getKoin().scopeRegistry
        return scopeRegistry.rootScope.get<UserRepo>(
            UserRepo::class,
            qualifier,
            parameters
        )
    }
}
