package app.di4

/**
 * The shared view-pool holder AppModule and RepositoryModule2 register as a Koin single;
 * PreviousWeekHeaderAdapter resolves it.
 */
class RecycledViewPoolHolder
