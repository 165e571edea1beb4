package app.di4

import android.content.Context
import android.util.Log
import app.jalnora.report.ReportJalnoRaRepo
import app.model.ContextHolder
import app.onboarding.checklist.ObChecklistDetailsRepo
import com.miretra.android.appdata.db.MireTraDB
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
import mo.c0_2
import network.NetworkManager
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import profile.data.ProfileDataHelper
import profile.data2.ProfileRepository

/**
 * The id and qualifier must match the scope(named(...)) block below; repeat calls return the same
 * open scope instead of a second one.
 */
fun KoinComponent.createSessionScope(): Scope =
    getKoin().getOrCreateScope("SESSION_KOIN_SCOPE", named("SESSION_KOIN_SCOPE"))

/**
 * Koin's getScope throws when the session scope has not been created yet, so this turns that case
 * into null after logging it.
 */
fun KoinComponent.getSessionScopeOrNull(): Scope? = try {
    getKoin().getScope("SESSION_KOIN_SCOPE")
} catch (e: Exception) {
    Log.e("KoinModule", "scope not created exception: ", e)
    null
}

fun createContextService(context: Context): ContextHolder = provideContextService(context)
fun createApiService(): c0_2 = provideNetworkFactory()

val modules: List<Module> get() = allModules

private fun provideContextService(context: Context): ContextHolder {
    return ContextHolder(context = context)
}

private fun provideNetworkFactory(): c0_2 {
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
    // factory, not single, so every lookup builds a new ObChecklistDetailsRepo and no state is
    // shared between callers.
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
        // One ProfileDataHelper per session scope, so it must be resolved through the scope from
        // createSessionScope.
        scoped {
            ProfileDataHelper()
        }
    }
}
private val dataModule: Module = module {
}
private val networkModule: Module = module {
}
private val cacheModule: Module = module {
}
private val userModule: Module = module {
}
private val allModules: List<Module> = listOf(scopeModule, repositoryModule, dataModule, networkModule, cacheModule, userModule)
