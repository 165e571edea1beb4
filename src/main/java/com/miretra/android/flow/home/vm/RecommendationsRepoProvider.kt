/*
 * Resolves the repository lazily through the component's Koin instance, using the qualifier and
 * parameters given at construction. Construction does no lookup, so the definition needs to be
 * registered only by the first invoke.
 */
package com.miretra.android.flow.home.vm

import com.miretra.android.repository.RecommendationsRepo
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent

/**
 * Resolves [RecommendationsRepo] from the root scope of the component's Koin instance.
 */
class RecommendationsRepoProvider(
	private val koinComponent: KoinComponent, private val qualifier: Qualifier, private val parameters: org.koin.core.parameter.ParametersDefinition
) : Function0<RecommendationsRepo> {
	override fun invoke(): RecommendationsRepo {
		// Koin throws here if no matching definition exists.
		return koinComponent.getKoin().get(RecommendationsRepo::class, qualifier, parameters)
	}
}
