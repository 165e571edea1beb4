/*
 * Registers the app's view models in a Koin module: invoking the object on a module runs the
 * private define extension, which adds one viewModel definition per class. Most need nothing from
 * the container; two read parameters supplied by the caller, and two resolve a dependency when the
 * view model is created.
 */
package app.di4

import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerViewModel
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.JoinedClubDayFeedViewModel
import com.miretra.android.flow.clubs.vm.ClubsViewModel
import com.miretra.android.flow.conversations.vm.AddGroupParticipantsVM
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.flow.home.vm.HomeContainerVM
import com.miretra.android.flow.user.me.tabposts.ui.ProfileDailyPostsViewModel
import com.miretra.android.flow.user.vm.MyPathViewModel
import com.miretra.android.flow.userProfile.vm.UploadProfileBgViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin view model definitions.
 */
object ViewModelModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.define()
    }

    private fun Module.define() {
        viewModel {
            CommonVM()
        }

        viewModel {
            AddGroupParticipantsVM()
        }

        // The WeeklyHeader is destructured from the parameters the caller passes when requesting
        // this view model, so one must be supplied at lookup.
        viewModel { (header: WeeklyHeader) ->
            HomeContainerVM(header)
        }

        // Parameters are matched by position, so callers must pass the two strings in this order.
        viewModel { (first: String, second: String) ->
            MyPathViewModel(first, second)
        }

        viewModel {
            ProfileDailyPostsViewModel()
        }

        viewModel {
            UploadProfileBgViewModel()
        }

        viewModel {
            ClubsViewModel()
        }

        viewModel {
            // get() resolves the constructor's argument type from the container at creation time,
            // so that type must be defined in a loaded module.
            ClubWeeklyContainerViewModel(get())
        }

        viewModel {
            JoinedClubDayFeedViewModel(get())
        }
    }
}
