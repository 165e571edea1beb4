/*
 * Registers the club dependencies with Koin. Each get() resolves a constructor argument by type
 * when the definition is first built, so every type requested must be defined in some loaded
 * module. Definitions marked single are built once and shared, factory definitions build a new
 * object on every request, and viewModel ties ClubInfoViewModel to the Android ViewModel
 * lifecycle.
 */
package app.di

import app.club.revamp.ClubRevampState
import club.api.ClubApi
import club.repository.ClubRepository
import club.repository.ClubRepositoryImpl
import club.ui.ClubInfoViewModel
import club.usecase.ClubInfoUseCases
import club.usecase.ClubMembersUseCase
import club.usecase.GetClubInfoUseCase
import club.usecase.GetInviteLinkUseCase
import club.usecase.LeaveClubUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val ServiceModule = module {
    // Retrofit is taken from the container, so a Retrofit definition must be loaded before ClubApi
    // is first requested.
    single {
        get<Retrofit>().create(ClubApi::class.java)
    }

    // Bound to the interface type, so requests for ClubRepository get this single
    // ClubRepositoryImpl.
    single<ClubRepository> {
        ClubRepositoryImpl(get(), get(), get())
    }

    single { ClubRevampState(get()) }

    // Whatever its four arguments resolve to is captured once and kept for this singleton's
    // lifetime.
    single {
        ClubInfoUseCases(get(), get(), get(), get())
    }

    factory {
        GetClubInfoUseCase(get())
    }
    factory {
        GetInviteLinkUseCase(get())
    }
    factory {
        LeaveClubUseCase(get())
    }
    factory {
        ClubMembersUseCase(get())
    }

    viewModel {
        ClubInfoViewModel(get())
    }
}
