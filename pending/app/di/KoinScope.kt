package app.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The Koin container a component resolves its dependencies from (what `by inject()` reads). */
fun koinScopeOf(component: KoinComponent): Koin = component.getKoin()
