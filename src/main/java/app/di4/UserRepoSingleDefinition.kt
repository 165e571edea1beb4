/*
 * Builds a NotificationPermissionUsecase for Koin around the unqualified UserRepo from the scope,
 * and resolution of this use case fails if no UserRepo definition exists.
 */
package app.di4

import com.miretra.android.flow.common.NotificationPermissionUsecase
import com.miretra.android.repository.UserRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRepoSingleDefinition :
	Function2<Scope, DefinitionParameters, NotificationPermissionUsecase> {
	override fun invoke(p1: Scope, p2: DefinitionParameters): NotificationPermissionUsecase =
		NotificationPermissionUsecase(p1.get(UserRepo::class, null, null))
}
