/*
 * Builds an OnboardingConstantLoader for Koin and passes it the default UserRepo looked up in the
 * calling scope, with no qualifier and no parameters.
 */
package app.di4

import com.miretra.android.repository.UserRepo
import app.onboarding3.OnboardingConstantLoader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRepoFactoryDefinition :
	Function2<Scope, DefinitionParameters, OnboardingConstantLoader> {
	override fun invoke(p1: Scope, p2: DefinitionParameters): OnboardingConstantLoader =
		OnboardingConstantLoader(p1.get(UserRepo::class, null, null))
}
