package app.di4

import app.binding.ContactsPermissionHandler
import app.binding.LocationPermissionHelper
import app.contactsync2.ContactsUsecase
import app.contactsync2.ProcessContactsUsecase
import app.contactsync2.UploadContactsUseCase
import app.deeplink.FirebaseDeepLinkHandler
import unnamed.DeepLinkHandler
import unnamed.DeepLinkHelper
import app.onboarding3.OnboardingConstantLoader
import app.perf.trace.TraceRegistry
import app.places.search.PlacesSearchUseCase
import app.share2.PostImageShareUseCase
import com.miretra.android.deeplinks.DeepLinkRouter
import com.miretra.android.flow.common.AmbassadorUsecase
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.common.NotificationPermissionUsecase
import com.miretra.android.flow.user.ui.weekly_summary.GradientPalette
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import soldenex.ScreenLoadTracer

/**
 * Koin definitions for onboarding, contact sync, permissions, tracing,
 * deep linking, the user session and other app-wide use cases.
 */
object CoreModule : (Module) -> Unit {
    /**
     * Because this object is a (Module) -> Unit, it can be called on any Koin module to add these
     * definitions to it.
     */
    override fun invoke(module: Module) {
        define(module)
    }

    private fun define(module: Module) {
        module.run {
            // -------------------------------------------------------------------------
            // Onboarding
            // -------------------------------------------------------------------------
            factory {
                OnboardingConstantLoader(
                prefsDelegate = get(),
                firebaseRepo = get(),
                onboarding3Res = get(),
                username3 = get(),
                onboardingSlides = get()
            )
            }

            // -------------------------------------------------------------------------
            // Contact Sync and Permissions
            // -------------------------------------------------------------------------
            factory {
                // Each unnamed get() is resolved by the constructor parameter's type, so two
                // parameters of the same type would receive the same definition.
                UploadContactsUseCase(get(), get(), get())
            }
            factory {
                ContactsUsecase(androidContext())
            }

            factory {
                // androidApplication() requires the context given when Koin starts to be an
                // Application; otherwise resolving this factory throws.
                ProcessContactsUsecase(androidApplication(), get())
            }
            factory {
                ContactsPermissionHandler(
                get(),
                get(),
                get()
            )
            }
            factory {
                LocationPermissionHelper(
                get(), get())
            }
            // As a single, one navigator and its three dependencies live for the whole container,
            // while the permission helpers above are rebuilt on every request.
            single {
                LocationFlowNavigator(
                get(), get(), get())
            }

            // -------------------------------------------------------------------------
            // Weekly Summary and Performance
            // -------------------------------------------------------------------------
            factory {
                GradientPalette()
            }
            factory {
                ScreenLoadTracer(get())
            }
            factory {
                answers.EmojiCounter(get())
            }

            // -------------------------------------------------------------------------
            // Performance Tracking
            // -------------------------------------------------------------------------
            single {
                // As a single, every consumer receives the same registry instance.
                TraceRegistry(get())
            }

            // -------------------------------------------------------------------------
            // Deep Linking
            // -------------------------------------------------------------------------
            single {
                // The get() calls run when this singleton is first requested, not at startup, so a
                // missing definition fails only then.
                DeepLinkHandler(
                analytics = get(),
                firebaseHandler = get()
            )
            }
            single {
                PostImageShareUseCase(context = get())
            }
            single {
                FirebaseDeepLinkHandler(androidContext(), get())
            }
            single {
                DeepLinkHelper(
                deepLinkHandler = get()
            )
            }

            // -------------------------------------------------------------------------
            // User Session
            // -------------------------------------------------------------------------
            factory {
                // As a factory, each caller gets its own session manager, and state held in one
                // instance is not seen by another.
                session.UserSessionManager(
                prefs = get(),
                localDataManager = get(),
                workManagerCore = get()
            )
            }

            // -------------------------------------------------------------------------
            // Common Flow Utilities
            // -------------------------------------------------------------------------
            single {
                AmbassadorUsecase(
                workManagerCore = get()
            )
            }
            single {
                DeepLinkRouter(deepLinkHandler = get())
            }
            single {
                NotificationPermissionUsecase(
                workManagerCore = get()
            )
            }
            factory {
                PlacesSearchUseCase(context = get())
            }

            // -------------------------------------------------------------------------
            // Profile Posts
            // -------------------------------------------------------------------------
            factory { 
                app.profileposts.DailyPostsUseCase(get(), get()) 
            }
            factory { 
                app.profileposts.ClubPostsUseCase(get(), get()) 
            }
        }
    }
}
