package com.miretra.android.flow.user.me

import com.miretra.android.repository.ClubsRepo
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import app.values.Qualifier

/**
 * Lazy initializer; each invoke resolves ClubsRepo from the Koin root scope, unqualified and
 * without parameters by default.
 */
class ClubsRepoProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<ClubsRepo> {
    override fun invoke(): ClubsRepo {
        val scopeRegistry = koinComponent.getKoin().scopeRegistry
        return scopeRegistry.rootScope.get<ClubsRepo>(
            ClubsRepo::class,
            qualifier,
            parameters
        )
    }
}
