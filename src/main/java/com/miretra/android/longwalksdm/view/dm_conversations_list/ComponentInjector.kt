/*
 * Resolves a DmSheetLauncher from Koin each time it is invoked. It reaches Koin through the given
 * ComponentCallbacks and passes on the optional qualifier and the lazily built parameters.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import android.content.ComponentCallbacks
import app.common.DmSheetLauncher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class ComponentInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> DmSheetLauncher {

    override fun invoke(): DmSheetLauncher =
        callbacks.getKoin().get(
            qualifier = qualifier,
            parameters = parameters
        )

}
