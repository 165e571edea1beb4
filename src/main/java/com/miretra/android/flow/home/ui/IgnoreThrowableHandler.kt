package com.miretra.android.flow.home.ui

/** Ignores the given throwable. */
internal object IgnoreThrowableHandler : (Throwable) -> Unit {
    /**
     * Throwables passed here are dropped without logging or rethrowing.
     */
    override fun invoke(throwable: Throwable) {
        // Intentionally ignored
    }
}
