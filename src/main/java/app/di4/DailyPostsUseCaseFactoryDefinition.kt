/*
 * Builds a DailyPostsUseCase for Koin from the unqualified ProfileRepository in the scope, the
 * same wiring that ClubPostsUseCase gets.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import profile.data2.ProfileRepository
import app.profileposts.DailyPostsUseCase

internal object DailyPostsUseCaseFactoryDefinition : Function2<Scope, DefinitionParameters, DailyPostsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DailyPostsUseCase = DailyPostsUseCase(p1.get(ProfileRepository::class, null, null))
}
