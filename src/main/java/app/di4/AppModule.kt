/*
 * Declares the Koin dependency graph: AppModule holds a module with the Room database, app-wide
 * managers and preference objects, a one-definition use-case module, and standalone Definition
 * lambdas, while the file-level modules register repositories and a session-scoped
 * ProfileDataHelper. The modules property exposes the six file-level modules as a fixed list. The
 * session scope uses the string SESSION_KOIN_SCOPE as both its scope id and its qualifier.
 * createSessionScope must run before getSessionScopeOrNull can find that scope or a scoped
 * ProfileDataHelper can be resolved. Database-backed repositories resolve MireTraDB lazily, on
 * their own first lookup.
 */
package app.di4

import app.usecase.factory.UsecaseFactory
import android.content.Context
import androidx.room.Room
import ce.ProfileCache
import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseCommentRepo
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.flow.common.AppPreferences
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.common.SelectiveSharingManager
import profile.data.ProfileDataHelper
import retrofit2.Retrofit
import app.model.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.chat.CometChatManager
import app.launcher.PrefsStore
import app.launcher.ShareConfigReader
import app.follow.FollowViewManager
import app.common.DmSheetLauncher
import app.dispatch.AppPreferences as DispatchAppPreferences
import app.dispatch.MessagingSdk
import app.dispatch.ResourceLookup
import unnamed.CheckListManager
import unnamed.PopupManager
import android.util.Log
import app.jalnora.report.ReportJalnoRaRepo
import app.onboarding.checklist.ObChecklistDetailsRepo
import com.miretra.android.repository.ClubsRepo
import com.miretra.android.repository.CommentRepo
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.DailyContentRepo
import com.miretra.android.repository.GroupRepo
import com.miretra.android.repository.HomeRepo
import com.miretra.android.repository.LWFriendsRepo
import com.miretra.android.repository.ListenRepo
import com.miretra.android.repository.RecentProfileSearchRepo
import com.miretra.android.repository.RecentTemplateRepo
import com.miretra.android.repository.RecommendationsRepo
import com.miretra.android.repository.ReportRepo
import com.miretra.android.repository.UserRepo
import com.miretra.android.repository.previousPath.PreviousPathRepo
import network.NetworkManager
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import profile.data2.ProfileRepository

object AppModule {

    /**
     * Delegates to the KoinComponent extension below, so this call and a direct call to the
     * extension return the same scope instance.
     */
    fun createSessionScope(component: KoinComponent): Scope = component.createSessionScope()

    val AppDataModule = module {
        single {
            // Built once and shared; trailapp is the on-disk database name. Main-thread queries
            // are permitted. On a schema version change with no migration path, Room drops and
            // recreates the tables, so stored rows are lost instead of the build failing.
            Room.databaseBuilder(
                get<Context>(),
                MireTraDB::class.java, "trailapp"
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
        }

        single { ContentActionManager() }

        single { OnBoardingManager() }

        single { FollowViewManager() }

        // Registers the AppPrefs value itself rather than constructing one, so every lookup
        // returns that same object.
        single { AppPrefs }

        single { PopupManager() }

        single { DmSheetLauncher() }

        single { SelectiveSharingManager() }

        single { AppPreferences(get<Context>()) }

        single { CheckListManager() }

        single { ProfileCache() }

        // Instances bound to the lifetime of the session scope
        scope(named("SESSION_KOIN_SCOPE")) {
            // override = true lets this scoped definition replace another ProfileDataHelper
            // definition for the same scope instead of Koin rejecting the duplicate; one instance
            // exists per session scope.
            scoped(override = true) { ProfileDataHelper() }
        }

        // Bound to the interface only, so get<MessagingSdk>() resolves it while
        // get<CometChatManager>() resolves the separate single below.
        single<MessagingSdk> { CometChatManager() }

        single { CometChatManager() }

        // Binds the PrefsStore and ShareConfigReader values to the dispatch interfaces, so
        // consumers depend only on DispatchAppPreferences and ResourceLookup.
        single<DispatchAppPreferences> { PrefsStore }

        single<ResourceLookup> { ShareConfigReader }

        // Retrofit and ContextHolder come through the public create functions, which forward to
        // the private providers near the end of the file.
        single<Retrofit> { createApiService() }

        // androidContext() resolves the Context handed to Koin at start-up and fails if none was
        // supplied.
        single<ContextHolder> { createContextService(androidContext()) }
    }

    val AcModule = module {
        single { UsecaseFactory() }
    }

    /**
     * Each Definition is a lambda of the shape single or factory accepts. None is registered in a
     * module in this file, so a module must pass it in before get can resolve the type.
     */
    val FirebaseCommentRepoNewDefinition: Definition<FirebaseCommentRepoNew> =
        { FirebaseCommentRepoNew() }

    val FirebaseCommentRepoDefinition: Definition<FirebaseCommentRepo> =
        { FirebaseCommentRepo() }

    /**
     * Returns the companion object rather than constructing anything, so every resolution yields
     * the same FirebaseSourcesNew.Companion.
     */
    val FirebaseSourcesCompanionDefinition: Definition<FirebaseSourcesNew.Companion> =
        { FirebaseSourcesNew.Companion }

    val FirebaseSourcesDefinition: Definition<FirebaseSources> =
        { FirebaseSources() }

    val SourceRepoDefinition: Definition<RecycledViewPoolHolder> =
        { RecycledViewPoolHolder() }

}

/**
 * getOrCreateScope returns the existing scope for this id on repeated calls, so calling it more
 * than once does not create a second session.
 */
fun KoinComponent.createSessionScope(): Scope =
    getKoin().getOrCreateScope("SESSION_KOIN_SCOPE", named("SESSION_KOIN_SCOPE"))

/**
 * Looks the scope up by id only. If it was never created or has been closed, Koin throws, and any
 * exception is logged and turned into null.
 */
fun KoinComponent.getSessionScopeOrNull(): Scope? = try {
    getKoin().getScope("SESSION_KOIN_SCOPE")
} catch (e: Exception) {
    Log.e("KoinModule", "scope not created exception: ", e)
    null
}

fun createContextService(context: Context): ContextHolder = provideContextService(context)
fun createApiService(): Retrofit = provideNetworkFactory()

/**
 * A getter over allModules. That list holds only the six file-level modules, so
 * AppModule.AppDataModule and AcModule supply MireTraDB and the managers only if they are loaded
 * on their own.
 */
val modules: List<Module> get() = allModules

private fun provideContextService(context: Context): ContextHolder {
    return ContextHolder(context = context)
}

private fun provideNetworkFactory(): Retrofit {
    return NetworkManager.createRetrofit()
}

/**
 * Koin service locator defs start here.
 */
private val repositoryModule: Module = module {
    // Singles are built once, on first lookup; this and the other database-backed repos need a
    // MireTraDB definition registered, or that first lookup fails.
    single<ContactsRepo> {
        ContactsRepo(db = get<MireTraDB>())
    }
    single<LWFriendsRepo> {
        LWFriendsRepo(get<MireTraDB>())
    }
    single<HomeRepo> {
        HomeRepo()
    }
    single<UserRepo> {
        UserRepo()
    }
    single<PreviousPathRepo> {
        PreviousPathRepo()
    }
    single<DailyContentRepo> {
        DailyContentRepo()
    }
    single<ConversationRepo> {
        ConversationRepo()
    }
    single<RecentTemplateRepo> {
        RecentTemplateRepo(get<MireTraDB>())
    }
    single<RecentProfileSearchRepo> {
        RecentProfileSearchRepo(get<MireTraDB>())
    }
    single<CommentRepo> {
        CommentRepo()
    }
    single<ClubsRepo> {
        ClubsRepo()
    }
    single<GroupRepo> {
        GroupRepo()
    }
    single<ListenRepo> {
        ListenRepo()
    }
    single<ReportRepo> {
        ReportRepo()
    }
    single<ReportJalnoRaRepo> {
        ReportJalnoRaRepo()
    }
    // Unlike the singles around it, factory builds a new ObChecklistDetailsRepo on every lookup.
    factory<ObChecklistDetailsRepo> {
        ObChecklistDetailsRepo()
    }
    single<ProfileRepository> {
        ProfileRepository()
    }
    single<RecommendationsRepo> {
        RecommendationsRepo()
    }
}
private val scopeModule: Module = module {
    // Definitions that live only as long as the session scope
    scope(named("SESSION_KOIN_SCOPE")) {
        scoped(override = true) {
            ProfileDataHelper()
        }
    }
}
/**
 * This module and the next three declare nothing, so loading them registers no definitions.
 */
private val dataModule: Module = module {
}
private val networkModule: Module = module {
}
private val cacheModule: Module = module {
}
private val userModule: Module = module {
}
/**
 * Top-level properties initialize in file order, so this list must stay below the modules it
 * names; moved above them, it would capture nulls.
 */
private val allModules: List<Module> = listOf(scopeModule, repositoryModule, dataModule, networkModule, cacheModule, userModule)
