/*
 * Fetches a PopupManager from the root scope of the Koin instance tied to the given
 * ComponentCallbacks. The optional qualifier picks among bindings, and the parameters feed the
 * definition.
 */
package com.miretra.android.base

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import org.koin.android.ext.android.getKoin as getKoin2

import unnamed.PopupManager

class PopupManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<PopupManager> {

    override fun invoke() = getKoin2(callbacks).scopeRegistry()
        .rootScope().get<PopupManager>(
            PopupManager::class,
            qualifier,
            parameters
        )
}
