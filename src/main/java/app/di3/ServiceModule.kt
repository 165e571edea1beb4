/*
 * Registers Koin singletons: a Retrofit-built RecommendationApi, then a RecommendationSource
 * wrapping it, so the container must already supply a Retrofit.
 */
package app.di3

import api.RecommendationApi
import org.koin.core.module.Module
import org.koin.dsl.module
import recommendation.RecommendationApiHolder
import retrofit2.Retrofit
import source.RecommendationSource

val module: Module = module {
    single { provideApiService(get<Retrofit>()) }
    // Bound under the interface type, so lookups must ask for RecommendationSource.
    single<RecommendationSource> { RecommendationApiHolder(recommendationAPI = get<RecommendationApi>()) }
}

private fun provideApiService(retrofit: Retrofit): RecommendationApi {
    return retrofit.create(RecommendationApi::class.java)
}
