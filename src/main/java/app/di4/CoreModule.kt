package app.di4

import org.koin.core.module.Module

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
            factory(definition = UserRepoFactoryDefinition)

            // -------------------------------------------------------------------------
            // Contact Sync and Permissions
            // -------------------------------------------------------------------------
            factory(definition = UploadContactsUseCaseFactoryDefinition)
            factory(definition = ContactsUsecaseFactoryDefinition)
            factory(definition = ProcessContactsUsecaseFactoryDefinition)
            factory(definition = UserSessionFactoryDefinition)
            factory(definition = UserPrefsFactoryDefinition)
            // As a single, one navigator lives for the whole container, while the permission
            // helpers above are rebuilt on every request.
            single(definition = LocationFlowNavigatorSingleDefinition)

            // -------------------------------------------------------------------------
            // Weekly Summary and Performance
            // -------------------------------------------------------------------------
            factory(definition = WeeklySummaryFactoryDefinition)
            factory(definition = ScreenLoadTracerFactoryDefinition)
            factory(definition = EmojiCounterFactoryDefinition)

            // -------------------------------------------------------------------------
            // Performance Tracking
            // -------------------------------------------------------------------------
            // As a single, every consumer receives the same registry instance.
            single(definition = TraceRegistrySingleDefinition)

            // -------------------------------------------------------------------------
            // Deep Linking
            // -------------------------------------------------------------------------
            // The lookups run when this singleton is first requested, not at startup, so a
            // missing definition fails only then.
            single(definition = CompositeSingleDefinition)
            single(definition = WrapperSingleDefinition)
            single(definition = SimpleSingleDefinition)
            single(definition = UnitSingleDefinition)

            // -------------------------------------------------------------------------
            // User Session
            // -------------------------------------------------------------------------
            // As a factory, each caller gets its own session manager, and state held in one
            // instance is not seen by another.
            factory(definition = UserSessionManagerFactoryDefinition)

            // -------------------------------------------------------------------------
            // Common Flow Utilities
            // -------------------------------------------------------------------------
            single(definition = FlowCommonSingleDefinition)
            single(definition = DeepLinksSingleDefinition)
            single(definition = UserRepoSingleDefinition)
            factory(definition = PlacesSearchUseCaseFactoryDefinition)

            // -------------------------------------------------------------------------
            // Profile Posts
            // -------------------------------------------------------------------------
            factory(definition = DailyPostsUseCaseFactoryDefinition)
            factory(definition = ClubPostsUseCaseFactoryDefinition)
        }
    }
}
