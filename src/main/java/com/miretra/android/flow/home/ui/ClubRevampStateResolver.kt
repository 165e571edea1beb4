package com.miretra.android.flow.home.ui

import app.club.revamp.ClubRevampState
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import app.values.Qualifier

/** Resolves ClubRevampState from the Koin root scope. */
class ClubRevampStateResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ClubRevampState {
    /**
     * Each call does a fresh root-scope lookup. Qualifier and parameters pass through as given,
     * and null means none.
     */
    override fun invoke(): ClubRevampState =
        component.koin.scopeRegistry.rootScope.get(ClubRevampState::class, qualifier, parameters)
}
