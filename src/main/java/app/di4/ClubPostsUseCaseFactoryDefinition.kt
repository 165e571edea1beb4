/*
 * Builds a ClubPostsUseCase for Koin, resolving its ProfileRepository from the given scope by
 * class with no qualifier and no parameters.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import profile.data2.ProfileRepository
import app.profileposts.ClubPostsUseCase

internal object ClubPostsUseCaseFactoryDefinition : Function2<Scope, DefinitionParameters, ClubPostsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ClubPostsUseCase = ClubPostsUseCase(p1.get(ProfileRepository::class, null, null))
}
