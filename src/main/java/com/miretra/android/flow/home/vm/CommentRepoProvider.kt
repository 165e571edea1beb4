/*
 * Wraps a deferred Koin lookup of CommentRepo in a function object that stores the component,
 * qualifier and parameters given at construction.
 */
package com.miretra.android.flow.home.vm

import com.miretra.android.repository.CommentRepo
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent

class CommentRepoProvider(
    koinComponent: KoinComponent,
    qualifier: Qualifier?,
    parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> Any? {

    val koinComponent = koinComponent
    val qualifier: Qualifier? = qualifier
    val parameters: org.koin.core.parameter.ParametersDefinition? = parameters
    /**
     * Declared as Any?, so callers must cast the result to CommentRepo.
     */
    override fun invoke(): Any? {
        val koin = koinComponent.getKoin()
        // Looks up the CommentRepo instance from Koin
        return koin.get<CommentRepo>(CommentRepo::class, qualifier, parameters)
    }
}
