/*
 * Resolves an OnBoardingManager from the Koin root scope each time it is invoked. It uses the Koin
 * instance reached through the given ComponentCallbacks and forwards the optional qualifier and
 * parameters.
 */
package com.miretra.android.base

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import com.miretra.android.flow.common.OnBoardingManager

import org.koin.android.ext.android.getKoin as getKoin2

class FlowCommonDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<OnBoardingManager> {

    override fun invoke() = getKoin2(callbacks).scopeRegistry()
        .rootScope().get<OnBoardingManager>(
            OnBoardingManager::class,
            qualifier,
            parameters
        )
}
