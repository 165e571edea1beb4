/*
 * Observes Boolean values and ignores each one it receives.
 */
package com.miretra.android.flow.path

import androidx.lifecycle.Observer

private object BooleanObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) = Unit
}
