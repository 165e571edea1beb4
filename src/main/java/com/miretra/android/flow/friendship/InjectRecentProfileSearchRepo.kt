/*
 * Resolves the recent-profile-search repository from the owning component's Koin container with
 * the stored qualifier and parameters, doing a fresh lookup on every invoke.
 */
package com.miretra.android.flow.friendship

import com.miretra.android.repository.RecentProfileSearchRepo

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectRecentProfileSearchRepo(
private val injectOwner: KoinComponent,
private val qualifier: Qualifier?,
private val parameters: ParametersDefinition?
) : () -> RecentProfileSearchRepo {
    override fun invoke() : RecentProfileSearchRepo = injectOwner.getKoin().get(qualifier, parameters)
}
