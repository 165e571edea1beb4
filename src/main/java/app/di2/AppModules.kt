package app.di2

import app.chat.viewmodel.DMRequestsViewModel
import app.chat.viewmodel.UserChatHistoryViewModel
import conversation.list.RecentConversationViewModel
import app.chat3.DependencyHolder
import app.dm.repository.DmRequestRepository
import dm.requests.DmUsersListViewModel
import app.chat.domain.ChatFeatureRepository
import app.chat.domain.DMActionRepository
import app.chat2.ConversationMuteManager
import app.chat2.MessageUtils
import app.common.DmSheetLauncher
import org.koin.androidx.viewmodel.dsl.viewModel
import app.chat.repository.ChatRepositoryImpl
import app.chat.repository.DMActionRepositoryImpl
import app.chat.repository.RecentConvRepo
import app.chat.repository.ReportRepo2
import app.dm.search.BlockUseCase
import app.dm.search.DeleteUseCase
import app.dm.search.GetDMUserListUseCase
import app.dm.search.ReportUseCase
import app.dm.search.SearchDMUsersUseCase

val module = org.koin.dsl.module {

      // Bound to the interface, so get() finds this only by ChatFeatureRepository, not by
      // ChatRepositoryImpl. One instance is shared app-wide.
      single<ChatFeatureRepository> { ChatRepositoryImpl() }
      single<DMActionRepository> { DMActionRepositoryImpl() }

      // A factory builds a new instance on every get(), so no two view models share one.
      factory { ReportRepo2() }
      factory { RecentConvRepo() }

      // Each get() is resolved by the constructor parameter's type. A type with no definition
      // fails when the object is built, not at startup.
      factory { GetDMUserListUseCase(get()) }
      factory { SearchDMUsersUseCase(get()) }
      factory { ReportUseCase(get()) }
      factory { DeleteUseCase(get()) }
      factory { BlockUseCase(get()) }

      factory { ConversationMuteManager() }
      factory { MessageUtils() }
      factory { DmSheetLauncher() }

      // Kept across configuration changes for the owning screen.
      viewModel {
        DmUsersListViewModel(
          getDMUserListUseCase = get(),
          searchDMUsersUseCase = get(),
          recentConvRepo = get(),
          reportRepo = get()
        )
      }

      viewModel {
        RecentConversationViewModel(
          reportReasonsUseCase = get(),
          reportRepo = get(),
          deleteUseCase = get(),
          blockUseCase = get(),
          recentConvRepo = get(),
          chatNotificationUsecase = get()
        )
      }

  viewModel {
    UserChatHistoryViewModel(
      reportReasonsUseCase = get(),
      blockUseCase = get(),
      reportRepo = get(),
      chatNotificationUsecase = get(),
      chatHistoryUseCase = get()
    )
  }
  
  viewModel { DMRequestsViewModel(get()) }

  single { DependencyHolder() }
  single { DmRequestRepository() }

}
