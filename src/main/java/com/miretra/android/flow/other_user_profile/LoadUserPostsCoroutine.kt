/*
 * Loads another user's posts in the given coroutine scope. Saved top feed ids are sent only with a
 * non-empty filter. On success with an empty filter, each top post becomes a FilledContentModel,
 * either taken from its mdata or parsed from its data with Gson, and posts that fail are dropped.
 * Every success then publishes the whole response and stores any returned top feed ids through
 * saveTopFeedIds. Errors go to handleErrorObj.
 */
package com.miretra.android.flow.other_user_profile

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.BlankGeneralModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun OtherUserDetailsViewModel.loadUserPostsCoroutine(filter: String, coroutineScope: CoroutineScope, userId: String) {
    coroutineScope.launch {
        // Top feed ids are only sent along with a non-empty filter
        val topDailyFeedIdsHeader = if (filter.isEmpty()) {
            null
        } else {
            topDailyFeedIds
        }

        // With an empty filter the header is null, so an empty id list is sent.
        val result = userRepo.fetchOtherUserPosts(
            userId,
            filter,
            topDailyFeedIdsHeader ?: emptyList()
        )


        when (result) {
            is NetworkResult.Success -> {
                if (filter.isEmpty()) {
                    result.data.topPosts?.let {
                        // mapNotNull keeps the order of the posts, so two parsed posts out of
                        // three give a list of two.
                        _topPosts.postValue(it.mapNotNull {
                            try {
                                if (it.mdata != null) {
                                    it.mdata as FilledContentModel<BlankGeneralModel>
                                } else {
                                    // The TypeToken keeps the generic argument, which erasure
                                    // would otherwise hide from Gson.
                                    val type = object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                                    val typeParsed: FilledContentModel<BlankGeneralModel> =
                                        Gson().fromJson(it.data, type)
                                    typeParsed
                                }
                            } catch (e: Exception) {
                                for (i in 0..4) {
                                }
                                // One unparseable post is skipped. The message names the
                                // post's type and its "id" entry.
                                RuntimeException("Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${it.data["id"]}",
                                    e
                                ).printStackTrace()
                                null
                            }
                        })
                    }
                }
                // This runs for filtered and unfiltered requests alike, while top posts are only
                // refreshed for an empty filter.
                _otherUserPostsLiveData.postValue(result.data)
                result.data.topDailyFeedIds?.let {
                    saveTopFeedIds(it)
                }
            }
            is NetworkResult.Error -> {
                handleErrorObj(result)
            }
            // A null result changes no live data.
            null -> {}
        }
    }
}
