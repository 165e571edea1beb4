/*
 * Resolves a DeepLinkHandler from the Koin instance reached through the ComponentCallbacks. It
 * casts the untyped parameters function to the DefinitionParameters supplier that Koin's get
 * expects.
 */
package com.miretra.android.base

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import org.koin.android.ext.android.getKoin as getKoin2
import org.koin.core.parameter.DefinitionParameters

import unnamed.DeepLinkHandler

class DeepLinkUsecaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<DeepLinkHandler> {
    override fun invoke() = callbacks.getKoin2().get<DeepLinkHandler>(DeepLinkHandler::class, qualifier, parameters as (() -> DefinitionParameters)?)
}
