/*
 * Supplies a NotificationPermissionUsecase from Koin's root scope when called as a function.
 * Nothing is cached in this class, so each invoke repeats the lookup and returns whatever the Koin
 * definition yields.
 */
package com.miretra.android.base

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import com.miretra.android.flow.common.NotificationPermissionUsecase

import org.koin.android.ext.android.getKoin as getKoin2

class NotificationPermissionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<NotificationPermissionUsecase> {

    override fun invoke() = getKoin2(callbacks).scopeRegistry()
        .rootScope().get<NotificationPermissionUsecase>(
            NotificationPermissionUsecase::class,
            qualifier,
            parameters
        )
}
