/*
 * Wraps backend calls for daily recommendations, recommendation feedback, the three-question list
 * and the meet-new-friends checklist, all made through the shared retrofit instance on
 * NewNetworkManager. The feedback call reports its outcome as a NetworkResult and turns failed
 * responses and exceptions into errors via ErrorUtils. The three fetch methods instead run their
 * call inside runOnIo, pass any thrown error to the caller's onError callback and return null.
 */
package com.miretra.android.repository

import android.util.Log

import app.binding.runOnIo

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData
import com.miretra.android.appdata.dto.response.DailyRecommendationsResponse
import com.miretra.android.appdata.dto.response.RecommendationFeedbackRequest
import com.miretra.android.appdata.dto.response.base.ErrorUtils
import com.miretra.android.appdata.dto.response.onboarding.AnswerThreeQuestionsResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult

class RecommendationsRepo {
    /** Sends the feedback; any 2xx code up to 210 counts as success, everything else is parsed as an error. */
    suspend fun callRecommendationFeedbackApi(request: RecommendationFeedbackRequest): NetworkResult<Any> {
        try {
            val response =
                NewNetworkManager.retrofit.recommendationFeedbackApi(request)
            if (response.isSuccessful && response.code() in 200..210) {
                // The Success value is the constant true, so the response body is not passed back
                // to the caller.
                return NetworkResult.Success(true)
            } else {
                return ErrorUtils.parseError(response)
            }
        } catch (e: Exception) {
            // A null exception message is logged as an empty string.
            Log.d("api error", e.message ?: "")
            return ErrorUtils.parseException(e)
        }
    }

    suspend fun getRecommendations(
        isViedFromRecommendationScreen: Boolean = false, onError: (Throwable) -> Unit
    ): DailyRecommendationsResponse? {
        return try {
            runOnIo {
                NewNetworkManager.retrofit.getDailyRecommendations(isViedFromRecommendationScreen)
            }
        } catch (err: Throwable) {
            // Catching Throwable means coroutine cancellation also reaches onError here and turns
            // into a null result.
            onError(err)
            null
        }
    }

    suspend fun getThreeQuestions(onError: (Throwable) -> Unit): AnswerThreeQuestionsResponse? {
        return try {
            runOnIo {
                NewNetworkManager.retrofit.getThreeQuestionsList()
            }
        } catch (err: Throwable) {
            onError(err)
            null
        }
    }


    suspend fun getMeetNewFriendsChecklist(
        date: String, onError: (Throwable) -> Unit
    ): ObChecklistUiData? {
        return try {
            runOnIo {
                NewNetworkManager.retrofit.getMeetNewFriendsChecklist(date)
            }
        } catch (err: Throwable) {
            onError(err)
            null
        }
    }
}
