/*
 * A function object that, on each call, asks the given component's Koin container for a UserRepo
 * using the stored qualifier and parameters.
 */
package app.feed4

import com.miretra.android.repository.UserRepo

class UserRepoProvider(private val koinComponent: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : () -> UserRepo {
    override fun invoke(): UserRepo {
        return koinComponent.getKoin().get(UserRepo::class, qualifier, parameters)
    }
}
