/*
 * Wraps a Koin lookup of ClubsRepo in a zero-argument function, so each invoke asks Koin again
 * with the stored qualifier and parameters.
 */
package com.miretra.android.flow.home.vm

import com.miretra.android.repository.ClubsRepo
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent

/**
 * Resolves a [ClubsRepo] from the root scope of the component's Koin instance.
 */
class ClubsRepoFactory(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // The result is typed Any?, so callers must cast it; a null qualifier picks the
        // unqualified definition.
        return component.getKoin().get(
            ClubsRepo::class,
            qualifier,
            parameters
        )
    }
}
