/*
 * Resolves a FollowViewManager through the component's Koin container each time it is invoked. The
 * stored qualifier and parameters are used for that lookup.
 */
package com.miretra.android.flow.other_user_profile

import app.follow.FollowViewManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class FollowViewManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FollowViewManager {
    override fun invoke(): FollowViewManager {
        return component.getKoin().get<FollowViewManager>(qualifier, parameters)
    }
}
