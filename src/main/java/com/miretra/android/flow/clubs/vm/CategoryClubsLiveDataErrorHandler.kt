/*
 * Error callback for per-category club loads; it only forwards to dispatchOnError.
 */
package com.miretra.android.flow.clubs.vm

class CategoryClubsLiveDataErrorHandler(private val model: ClubsViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.dispatchOnError(it)
    }
}
