/*
 * Resolves a RecentProfileSearchRepo from Koin's root scope each time it is invoked, using the
 * stored optional qualifier and parameters; nothing is kept here, so whether instances repeat
 * depends on the Koin definition.
 */
package app.friends.tabs

import com.miretra.android.repository.RecentProfileSearchRepo
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RecentProfileSearchRepoProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> RecentProfileSearchRepo {

	override fun invoke(): RecentProfileSearchRepo = component.koin.scopeRegistry.rootScope.get(
		RecentProfileSearchRepo::class,
		qualifier,
		parameters
	)
}
