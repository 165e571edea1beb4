/*
 * Every call to invoke resolves LWFriendsRepo through the component's Koin instance using the
 * stored qualifier and parameters. No instance is held here; each call performs a fresh lookup.
 */
package com.miretra.android.flow.path

import com.miretra.android.repository.LWFriendsRepo
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves LWFriendsRepo from the Koin root scope.
 */
class PathFriendsRepoProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LWFriendsRepo {
    override fun invoke(): LWFriendsRepo {
        val koin = component.getKoin()
        return koin.get(LWFriendsRepo::class, qualifier, parameters)
    }
}
