/*
 * A function object that, when invoked, gets a JoinedClubDayFeedViewModel from Koin, held by the
 * given ViewModelStoreOwner, passing the optional qualifier and parameters through and returning
 * it as a plain ViewModel.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ClubDayFeedViewModelLazy(
    private val storeOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return storeOwner.getViewModel(
            qualifier = qualifier, clazz = JoinedClubDayFeedViewModel::class, parameters = parameters
        )
    }
}
