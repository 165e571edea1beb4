package com.miretra.android.flow.clubs.ui

import android.content.ComponentCallbacks
import app.usecase.factory.UsecaseFactory

/**
 * Looks up UsecaseFactory on each call, not at construction; qualifier and parameters pass
 * through.
 */
internal class SecondServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: (() -> Any)?) : () -> UsecaseFactory {
    override fun invoke(): UsecaseFactory = pn.a_2.a(callbacks).i().j().g(UsecaseFactory::class, qualifier, parameters)
}
