package com.miretra.android.flow.home.vm

import com.miretra.android.repository.HomeRepo
import app.values.a_2
import org.koin.core.component.KoinComponent as c_2

/**
 * Used by UserListViewModel's lazy property; each invoke repeats the lookup and callers cast to
 * HomeRepo.
 */
class HomeRepoProvider(
    koinComponent: c_2,
    qualifier: a_2?,
    parameters: (() -> Any)?
) : () -> Any? {

    val koinComponent = koinComponent
    val qualifier: a_2? = qualifier
    val parameters: (() -> Any)? = parameters
    override fun invoke(): Any? {
        val koin = koinComponent.getKoin()
        // Looks up the HomeRepo instance from Koin
        return koin.get<Any>(HomeRepo::class, qualifier, parameters)
    }
}
