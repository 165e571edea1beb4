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
import profile.data.ProfileDataHelper
import mo.c0_2
import app.model.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.chat.CometChatManager
import app.launcher.PrefsStore
import app.launcher.ShareConfigReader
import app.follow.FollowViewManager
import app.dispatch.DispatchAppPreferences
import app.dispatch.MessagingSdk
import app.dispatch.ResourceLookup
import unnamed.CheckListManager
import unnamed.PopupManager

object AppModule {

    val AppDataModule = module {
        single {
            // Single, so every caller shares one open handle to the "trailapp" database file;
            // get<Context>() needs a Context registered before first resolution.
            Room.databaseBuilder(
                get<Context>(),
                MireTraDB::class.java, "trailapp"
            ).e().c().build()
        }

        single { ContentActionManager() }

        single { OnBoardingManager() }

        single { FollowViewManager() }

        single { AppPrefs }

        single { PopupManager() }

        single { AppPreferences(get<Context>()) }

        single { CheckListManager() }

        single { ProfileCache() }

        // Instances bound to the lifetime of the session scope
        scope(named("SESSION_KOIN_SCOPE")) {
            // A fresh instance per opened session scope, dropped when that scope closes; resolving
            // it outside such a scope fails.
            scoped { ProfileDataHelper() }
        }

        // Bound to the interface only, so get<MessagingSdk>() resolves it while
        // get<CometChatManager>() resolves the separate single below.
        single<MessagingSdk> { CometChatManager() }

        single { CometChatManager() }

        single<DispatchAppPreferences> { PrefsStore }

        single<ResourceLookup> { ShareConfigReader }

        single<c0_2> { createApiService() }

        // androidContext() throws unless Koin was started with an Android context.
        single<ContextHolder> { createContextService(androidContext()) }
    }

    val AcModule = module {
        single { UsecaseFactory() }
    }

    /**
     * These lambdas register nothing until passed to single or factory inside a module.
     */
    val FirebaseCommentRepoNewDefinition: Definition<FirebaseCommentRepoNew> =
        { FirebaseCommentRepoNew() }

    val FirebaseCommentRepoDefinition: Definition<FirebaseCommentRepo> =
        { FirebaseCommentRepo() }

    val FirebaseSourcesCompanionDefinition: Definition<FirebaseSourcesNew.Companion> =
        { FirebaseSourcesNew.Companion }

    val FirebaseSourcesDefinition: Definition<FirebaseSources> =
        { FirebaseSources() }

    val SourceRepoDefinition: Definition<RecycledViewPoolHolder> =
        { RecycledViewPoolHolder() }

}
