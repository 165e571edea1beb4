package com.miretra.android.flow.explore

import com.miretra.android.repository.UserRepo
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import app.values.Qualifier

class UserRepoProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> UserRepo) {
    /**
     * Looks up UserRepo from Koin on each call, using the stored qualifier and parameters.
     */
    override fun invoke(): UserRepo {
        return koinComponent.getKoin().get<UserRepo>(qualifier, parameters)
    }
}
