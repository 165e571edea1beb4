/*
 * Resolves HomeRepo through Koin on invocation, using the component, qualifier and parameters
 * stored when the provider was built.
 */
package com.miretra.android.flow.home.vm

import com.miretra.android.repository.HomeRepo
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent

class HomeRepoProvider(
    koinComponent: KoinComponent,
    qualifier: Qualifier?,
    parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> Any? {

    val koinComponent = koinComponent
    val qualifier: Qualifier? = qualifier
    val parameters: org.koin.core.parameter.ParametersDefinition? = parameters
    /**
     * UserListViewModel calls this lazily with nulls and casts the result to HomeRepo.
     */
    override fun invoke(): Any? {
        val koin = koinComponent.getKoin()
        // Looks up the HomeRepo instance from Koin
        return koin.get<HomeRepo>(HomeRepo::class, qualifier, parameters)
    }
}
