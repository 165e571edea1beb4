/*
 * Resolves the repository lazily through the component's Koin instance, using the qualifier and
 * parameters given at construction. Construction does no lookup, so the definition needs to be
 * registered only by the first invoke.
 */
package com.miretra.android.flow.home.vm

import app.onboarding.checklist.ObChecklistDetailsRepo
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent

/**
 * Resolves [ObChecklistDetailsRepo] from the root scope of the component's Koin instance.
 */
class ObChecklistDetailsRepoProvider(
	private val koinComponent: KoinComponent, private val qualifier: Qualifier, private val parameters: org.koin.core.parameter.ParametersDefinition
) : Function0<ObChecklistDetailsRepo> {
	override fun invoke(): ObChecklistDetailsRepo {
		// Koin throws here if no matching definition exists.
		return koinComponent.getKoin().get(ObChecklistDetailsRepo::class, qualifier, parameters)
	}
}
