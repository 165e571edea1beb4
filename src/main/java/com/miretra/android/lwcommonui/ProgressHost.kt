/*
 * Declares a host that shows and hides progress, exposes its parent view, and wraps a LoadState.
 */
package com.miretra.android.lwcommonui

import android.view.ViewGroup

interface ProgressHost {
    fun showProgress()

    fun hideProgress()

    fun getParentView(): ViewGroup?

    class StateHolder(
        val state: LoadState
    )
}
