/*
 * Resolves a UserRepo from the Koin container of the given component on each invoke, so it can
 * serve as a lazy property's initializer.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.repository.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepoProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<UserRepo> {
    override fun invoke(): UserRepo {
        val koin = koinComponent.getKoin()
        // With qualifier and parameters left null, the unqualified UserRepo binding is requested.
        return koin.get<UserRepo>(
            UserRepo::class,
            qualifier,
            parameters
        )
    }
}
