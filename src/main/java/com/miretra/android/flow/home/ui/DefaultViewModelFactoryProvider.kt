/*
 * Hands out the held activity's default ViewModel factory on demand. The property is read again at
 * every call rather than cached here.
 */
package com.miretra.android.flow.home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Provides the activity's defaultViewModelProviderFactory. */
class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
