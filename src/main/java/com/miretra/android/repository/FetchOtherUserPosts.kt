/*
 * Loads one page of a user's posts and puts the raw Retrofit Response into the given reference
 * instead of returning it, so callers read response.element afterwards.
 */
package com.miretra.android.repository

import app.binding.AppUtils
import app.binding.toJsonString
import com.miretra.android.appdata.NewNetworkManager
import kotlin.jvm.internal.Ref
import retrofit2.Response

suspend fun fetchOtherUserPosts(
    response: Ref.ObjectRef<Response<Any>>,
    userId: String,
    cursor: String,
    topPostsVisibility: Boolean,
    topPostsCount: Int,
    topDailyFeedIds: List<String>?,
    isRecommendationProfileDrawer: Int
) {
    // A null topDailyFeedIds is sent as null, otherwise the list goes as a JSON string, next to
    // the content-exposure flag from AppUtils.
    response.element = NewNetworkManager.retrofit.userPosts(
        userId,
        cursor,
        topPostsVisibility,
        topPostsCount,
        AppUtils.isContentExposed(),
        topDailyFeedIds?.toJsonString(),
        isRecommendationProfileDrawer
    )
}
