package com.miretra.android.flow.home.vm

import com.miretra.android.repository.ClubsRepo

/**
 * Resolves ClubsRepo through the injector's Koin on every invoke. Nothing is cached here.
 */
class ResolveClubsRepoFactory(
    private val injector: xn.c_2,
    private val binding: fo.a_2?,
    private val argsFactory: (() -> Any?)?
) : () -> ClubsRepo {
    override fun invoke(): ClubsRepo {
        val app = injector.getKoin()
        return app.i().j().g(ClubsRepo::class, binding, argsFactory)
    }
}
