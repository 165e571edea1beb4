/*
 * Lazily supplies a ClubRevampState by looking it up in the given component's Koin container, with
 * the stored qualifier and parameters passed to each lookup.
 */
package com.miretra.android.flow.other_user_profile

import app.club.revamp.ClubRevampState
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ClubRevampStateProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ClubRevampState {
    override fun invoke(): ClubRevampState {
        return component.getKoin().get<ClubRevampState>(qualifier, parameters)
    }
}
