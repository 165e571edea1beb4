package com.miretra.android.flow.path

/**
 * Runnable which does nothing.
 */
private object NoOpRunnable : Runnable {
    /**
     * Running it has no effect, however often it is called.
     */
    override fun run() = Unit
}
