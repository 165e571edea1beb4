/*
 * Supplier that asks the given component's Koin container for UserRepo on every call. It passes
 * the stored qualifier and parameters, and holds no instance of its own.
 */
package com.miretra.android.flow.explore

import com.miretra.android.repository.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepoProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> UserRepo) {
    override fun invoke(): UserRepo {
        return koinComponent.getKoin().get<UserRepo>(qualifier, parameters)
    }
}
