/*
 * Resolves ClubsRepo from the component's Koin container on every call, passing the stored
 * optional qualifier and parameter definition through unchanged.
 */
package com.miretra.android.flow.home.vm

import com.miretra.android.repository.ClubsRepo

class ResolveClubsRepoFactory(
    private val injector: org.koin.core.component.KoinComponent,
    private val binding: org.koin.core.qualifier.Qualifier?,
    private val argsFactory: org.koin.core.parameter.ParametersDefinition?
) : () -> ClubsRepo {
    override fun invoke(): ClubsRepo {
        return injector.getKoin().get(ClubsRepo::class, binding, argsFactory)
    }
}
