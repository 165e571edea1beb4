package com.miretra.android.ui.common.state

/**
 * Progress of a row's own request (follow, remind, invite): DEFAULT before it is sent, STARTED while it runs,
 * then SUCCESS or FAILED.
 */
enum class UiProgressState {
    DEFAULT,
    STARTED,
    SUCCESS,
    FAILED
}
