/*
 * Looks up a LocationFlowNavigator in the Koin root scope on each invoke call, so it can back a
 * lazy delegate. The qualifier and parameters pass through unchanged and may be null.
 */
package com.miretra.android.base

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import com.miretra.android.flow.common.LocationFlowNavigator

import org.koin.android.ext.android.getKoin as getKoin2

class LocationFlowNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<LocationFlowNavigator> {

    override fun invoke() = getKoin2(callbacks).scopeRegistry()
        .rootScope().get<LocationFlowNavigator>(
            LocationFlowNavigator::class,
            qualifier,
            parameters
        )
}
