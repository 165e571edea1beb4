/*
 * Resolves a CheckListManager from the root scope of the Koin instance found through the
 * ComponentCallbacks. It forwards the optional qualifier and parameters on every call to invoke.
 */
package com.miretra.android.base

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import org.koin.android.ext.android.getKoin as getKoin2

import unnamed.CheckListManager

class UnnamedDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<CheckListManager> {

    override fun invoke() = getKoin2(callbacks).scopeRegistry()
        .rootScope().get<CheckListManager>(
            CheckListManager::class,
            qualifier,
            parameters
        )
}
