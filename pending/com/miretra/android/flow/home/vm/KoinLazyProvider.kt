package com.miretra.android.flow.home.vm

import app.values.a_2
import app.share2.PostImageShareUseCase
import app.di5.c_2

/**
 * Resolves PostImageShareUseCase anew on every invoke; nothing happens at construction and callers
 * cast the untyped result.
 */
class KoinLazyProvider(
    koinComponent: c_2,
    qualifier: a_2?,
    parameters: (() -> Any)?
) : () -> Any? {

    val koinComponent = koinComponent
    val qualifier: a_2? = qualifier
    val parameters: (() -> Any)? = parameters
    override fun invoke(): Any? {
        val koin = koinComponent.getKoin()
        // Looks up the PostImageShareUseCase instance from Koin
        return koin.i().j().g<Any>(PostImageShareUseCase::class, qualifier, parameters)
    }
}
