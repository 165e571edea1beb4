package com.miretra.android.flow.home.vm

import com.miretra.android.repository.DailyContentRepo
import app.values.a_2
import org.koin.core.component.KoinComponent as c_2

/**
 * Nothing is resolved at construction; each invoke repeats the lookup, and callers must cast the
 * untyped result to DailyContentRepo.
 */
class DailyContentRepoProvider(
    koinComponent: c_2,
    qualifier: a_2?,
    parameters: (() -> Any)?
) : () -> Any? {

    val koinComponent = koinComponent
    val qualifier: a_2? = qualifier
    val parameters: (() -> Any)? = parameters
    override fun invoke(): Any? {
        val koin = koinComponent.getKoin()
        // Looks up the DailyContentRepo instance from Koin
        return koin.get<Any>(DailyContentRepo::class, qualifier, parameters)
    }
}
