/*
 * Supplies a CheckListManager from the Koin container of an Android ComponentCallbacks owner, with
 * an optional qualifier and a lazily built parameters holder.
 */
package com.miretra.android.flow.home.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.CheckListManager

internal class UnnamedServiceLookup(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<CheckListManager> {
    /**
     * Resolved on every call, so sharing follows the scope of the Koin definition.
     */
    override fun invoke(): CheckListManager =
        componentCallbacks.getKoin().get(CheckListManager::class, qualifier, parameters)
}
