package com.miretra.android.flow.user.me

import app.di5.KoinComponent
import org.koin.core.parameter.ParametersHolder
import app.values.Qualifier
import unnamed.PopupManager

/**
 * Qualifier and parameters are forwarded unchanged and must match PopupManager's declaration.
 */
class UserInjector(private val container:KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()->PopupManager{
    override fun invoke(): PopupManager =
        container.getKoin().scopeRegistry.rootScope.get(PopupManager::class, qualifier, parameters)
}
