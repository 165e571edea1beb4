package com.miretra.android.flow.home.vm

import org.koin.core.qualifier.Qualifier as a_2
import app.share2.PostImageShareUseCase
import org.koin.core.component.KoinComponent as c_2

/**
 * Resolves PostImageShareUseCase anew on every invoke; nothing happens at construction and callers
 * cast the untyped result.
 */
class KoinLazyProvider(
    koinComponent: c_2,
    qualifier: a_2?,
    parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> Any? {

    val koinComponent = koinComponent
    val qualifier: a_2? = qualifier
    val parameters: org.koin.core.parameter.ParametersDefinition? = parameters
    override fun invoke(): Any? {
        val koin = koinComponent.getKoin()
        // Looks up the PostImageShareUseCase instance from Koin
        return koin.get<PostImageShareUseCase>(PostImageShareUseCase::class, qualifier, parameters)
    }
}
