package app.di

import app.di4.createSessionScope
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/** The Koin scope a component resolves its scoped objects from: the signed-in session's scope. */
fun koinScopeOf(component: KoinComponent): Scope = component.createSessionScope()
