/*
 * Forwards any Throwable it is invoked with, through handleError, to the fragment's
 * dispatchOnError.
 */
package com.miretra.android.flow.clubs.ui

internal class ErrorDispatcher(private val fragment: JoinedClubDetailsFragment) :
        (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        handleError(p1)
    }

    fun handleError(error: Throwable) {
        fragment.dispatchOnError(error)
    }
}
