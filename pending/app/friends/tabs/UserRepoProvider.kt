/*
 * Resolves a UserRepo from Koin's root scope on each invocation, using the stored optional
 * qualifier and parameters, so the lookup waits until it is called.
 */
package app.friends.tabs

import com.miretra.android.repository.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepoProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> UserRepo {

	override fun invoke(): UserRepo = component.koin.scopeRegistry.rootScope.get(
		UserRepo::class,
		qualifier,
		parameters
	)
}
