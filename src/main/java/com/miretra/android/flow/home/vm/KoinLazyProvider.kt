/*
 * Despite its general name, this resolves only PostImageShareUseCase: it keeps a Koin component,
 * qualifier and parameters and performs the lookup each time it is invoked.
 */
package com.miretra.android.flow.home.vm

import org.koin.core.qualifier.Qualifier
import app.share2.PostImageShareUseCase
import org.koin.core.component.KoinComponent

class KoinLazyProvider(
    koinComponent: KoinComponent,
    qualifier: Qualifier?,
    parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> Any? {

    val koinComponent = koinComponent
    val qualifier: Qualifier? = qualifier
    val parameters: org.koin.core.parameter.ParametersDefinition? = parameters
    /**
     * Returns Any?, so a caller must cast the result to PostImageShareUseCase.
     */
    override fun invoke(): Any? {
        val koin = koinComponent.getKoin()
        // Looks up the PostImageShareUseCase instance from Koin
        return koin.get<PostImageShareUseCase>(PostImageShareUseCase::class, qualifier, parameters)
    }
}
