package app.feed4

import com.miretra.android.repository.UserRepo

/**
 * Looks up a UserRepo on every call with the stored qualifier and parameters. Nothing is cached.
 */
class UserRepoProvider(private val koinComponent: xn.c_2, private val qualifier: fo.a_2?, private val parameters: (() -> Any)?) : () -> UserRepo {
    override fun invoke(): UserRepo {
        return koinComponent.getKoin().i().j().g(UserRepo::class, qualifier, parameters)
    }
}
