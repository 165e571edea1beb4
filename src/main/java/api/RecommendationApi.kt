package api

/**
 * Recommendation service created by app.di3's module; its callers call no endpoint of it yet.
 */
interface RecommendationApi
