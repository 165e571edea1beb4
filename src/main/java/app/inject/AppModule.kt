/*
 * Declares the Koin bindings for sending notes: the API, repository and SaveNoteUseCase live as
 * singletons, the other two use cases are rebuilt on each injection, and the view model gets both
 * dependencies by type. Retrofit must already be available in the Koin graph.
 */
package app.inject

import app.network.api.FollowNoteApi
import com.miretra.android.sendnote.data.repository.Repository
import app.sendnote.repository.SendNoteRepositoryImpl
import app.sendnote.ui.SendNoteViewModel
import domain.usecase.DeleteFollowRequestNoteUseCase
import domain.usecase.GetFollowWithNoteTemplateListUseCase
import domain.usecase.SaveNoteUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val apiModule = module {
    single { provideApiService(get()) }
    single<Repository> { SendNoteRepositoryImpl(get()) }
    single { SaveNoteUseCase(get()) }
    factory { DeleteFollowRequestNoteUseCase(get()) }
    factory { GetFollowWithNoteTemplateListUseCase(get()) }
    viewModel { SendNoteViewModel(get(), get()) }
}

/**
 * Retrofit generates the implementation of the FollowNoteApi interface.
 */
private fun provideApiService(retrofit: Retrofit): FollowNoteApi {
    return retrofit.create(FollowNoteApi::class.java)
}
