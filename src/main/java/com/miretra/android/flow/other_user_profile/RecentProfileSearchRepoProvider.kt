package com.miretra.android.flow.other_user_profile

import com.miretra.android.repository.RecentProfileSearchRepo
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Looks up RecentProfileSearchRepo in the component's Koin container when invoked, not at
 * construction, with the stored qualifier and parameters.
 */
private class RecentProfileSearchRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RecentProfileSearchRepo {
    override fun invoke(): RecentProfileSearchRepo {
        return component.getKoin().get<RecentProfileSearchRepo>(qualifier, parameters)
    }
}
