package source

/**
 * What app.di3's module hands out for recommendations (RecommendationApiHolder).
 */
interface RecommendationSource
