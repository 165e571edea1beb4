/*
 * Defers getting a DmSheetLauncher until invoked. It then asks the component's Koin container,
 * using the stored qualifier and parameters.
 */
package com.miretra.android.flow.other_user_profile

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.common.DmSheetLauncher

private class DmSheetLauncherProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DmSheetLauncher {
    override fun invoke(): DmSheetLauncher {
        return component.getKoin().get<DmSheetLauncher>(qualifier, parameters)
    }
}
