/*
 * Returns the DeepLinkHandler bound in Koin's root scope when invoked. A null qualifier selects
 * the unqualified binding, and null parameters pass no definition arguments.
 */
package com.miretra.android.base

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import org.koin.android.ext.android.getKoin as getKoin2

import unnamed.DeepLinkHandler

class UnnamedHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<DeepLinkHandler> {

    override fun invoke() = getKoin2(callbacks).scopeRegistry()
        .rootScope().get<DeepLinkHandler>(
            DeepLinkHandler::class,
            qualifier,
            parameters
        )
}
