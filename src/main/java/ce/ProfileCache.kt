package ce

/**
 * The profile cache AppModule registers as a Koin single. No screen resolves it: the session's
 * profile data lives in ProfileDataHelper.
 */
class ProfileCache
