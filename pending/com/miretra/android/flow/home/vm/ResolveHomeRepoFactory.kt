package com.miretra.android.flow.home.vm

import app.dispatch.MessagingSdk

/**
 * Resolves MessagingSdk again on each invoke and passes binding and argsFactory through as given.
 */
class ResolveHomeRepoFactory(
    private val injector: xn.c_2,
    private val binding: fo.a_2?,
    private val argsFactory: (() -> Any?)?
) : () -> MessagingSdk {
    override fun invoke(): MessagingSdk {
        val app = injector.getKoin()
        return app.i().j().g(MessagingSdk::class, binding, argsFactory)
    }
}
