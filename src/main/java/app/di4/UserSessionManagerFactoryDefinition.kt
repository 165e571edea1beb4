/*
 * Creates a new UserSessionManager with its no-argument constructor on each Koin call and resolves
 * nothing.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import session.UserSessionManager

internal object UserSessionManagerFactoryDefinition : Function2<Scope, DefinitionParameters, UserSessionManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserSessionManager = UserSessionManager()
}
