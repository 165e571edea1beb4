/*
 * Implements RecommendationSource around a RecommendationApi and adds no members of its own.
 */
package recommendation

import api.RecommendationApi
import source.RecommendationSource

internal class RecommendationApiHolder(private val recommendationAPI: RecommendationApi) : RecommendationSource
