package com.miretra.android.view.widgets

import com.miretra.android.lwcommonui.LoadState

/** The screen loader: a view model sets its state (loading, success, failure) through LWBaseViewModel.loaderStatus. */
class Loader {
    class LoaderState(val status: LoadState)
}
