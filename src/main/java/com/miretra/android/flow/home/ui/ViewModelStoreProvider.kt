/*
 * Returns the held activity's ViewModelStore, reading the property each time it is invoked.
 */
package com.miretra.android.flow.home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Provides the activity's viewModelStore. */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
