package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.appdata.dto.response.daily.SpotLightHIWResponse
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget
import app.binding.AppUtils
import app.remoteconfig2.RemoteConfigManager

/**
 * Holds no state; every call asks NewNetworkManager for its Retrofit instance at the moment of the
 * call.
 */
class DailyContentRepo {

    /**
     * A null placeInfo sends all four place fields as null. The recommendation card position is
     * read from remote config on each call, so it can change between pages.
     */
    suspend fun getExploreFeed(
        date: String?,
        cursor: String?,
        visiblePostCount: Long?,
        showSelfPostOnTop: Int?,
        flow: String?,
        isContentExpose: Int?,
        discoverCarousalPosition: Int?,
        exploreAmbassadorCardPosition: Int?,
        placeInfo: FilterPostWidget.FilterOption.PlaceInfo?
    ): DailyFeedResponse {
        return excuteNetworkCall {
            NewNetworkManager.getRetrofit().getExploreFeed(
                date,
                cursor,
                visiblePostCount,
                showSelfPostOnTop,
                flow,
                isContentExpose,
                discoverCarousalPosition,
                exploreAmbassadorCardPosition,
                placeInfo?.cityName,
                placeInfo?.countryShortName,
                placeInfo?.countryFullName,
                placeInfo?.type3,
                RemoteConfigManager.recommendationCardPosition.exploreCardPosition
            )
        }
    }

    suspend fun getMomentsList(): MomentsListModel = excuteNetworkCall { NewNetworkManager.getRetrofit().getMomentsList() }
    suspend fun getPostDetailResponse(
        userId: String?,
        answerId: String?,
        activityId: String?,
        fromGroups: Boolean?, isContentExpose: Int?
    ): PostDetailResponse = excuteNetworkCall {
        NewNetworkManager.getRetrofit()
            .getPostDetail(userId, answerId, activityId, fromGroups, isContentExpose)
    }

    suspend fun getSpotlightAndHIW(sessionNumber: Int): SpotLightHIWResponse =
        excuteNetworkCall { NewNetworkManager.getRetrofit().getSpotlightAndHIW(sessionNumber) }

    /**
     * The user id comes from AppUtils when the call is made, not from the caller, so it always
     * requests the current user's header.
     */
    suspend fun getWeeklyHeader(weekId: String?): WeeklyHeader = excuteNetworkCall {
        NewNetworkManager.getRetrofit()
            .getWeeklyHeader(AppUtils.getUserId(), weekId)
    }
}
