/*
 * Reports category bottom-sheet errors through dispatchOnError, then publishes the throwable on
 * dataError.
 */
package com.miretra.android.flow.clubs.vm

class CategoryClubsErrorHandler(private val model: ClubsViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.dispatchOnError(it)
        model.dataError.value = it
    }
}
