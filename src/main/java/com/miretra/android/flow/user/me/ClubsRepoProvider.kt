/*
 * Resolves a ClubsRepo from the Koin container of the given component on each invoke, so it can
 * serve as a lazy property's initializer.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.repository.ClubsRepo
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ClubsRepoProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<ClubsRepo> {
    override fun invoke(): ClubsRepo {
        val koin = koinComponent.getKoin()
        // With qualifier and parameters left null, the unqualified ClubsRepo binding is requested.
        return koin.get<ClubsRepo>(
            ClubsRepo::class,
            qualifier,
            parameters
        )
    }
}
