/*
 * A function object that asks the held component's Koin instance for a ClubRevampState each time
 * it is invoked, using the qualifier and parameters fixed at construction.
 */
package com.miretra.android.flow.home.ui

import app.club.revamp.ClubRevampState
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves ClubRevampState from the Koin root scope. */
class ClubRevampStateResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ClubRevampState {
    /**
     * The nullable qualifier and parameters are passed to Koin exactly as stored.
     */
    override fun invoke(): ClubRevampState =
        component.getKoin().get(ClubRevampState::class, qualifier, parameters)
}
