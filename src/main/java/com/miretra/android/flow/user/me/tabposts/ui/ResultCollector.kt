/*
 * Routes each emission of the club posts flow into the matching LiveData of
 * ProfileClubPostsViewModel; fetchClubPosts collects with it.
 */
package com.miretra.android.flow.user.me.tabposts.ui

import app.profileposts.ClubPostsUseCase
import app.profileposts.PostsResult
import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val model: ProfileClubPostsViewModel) :
    FlowCollector<PostsResult<ProfileDailyPosts>> {
    override suspend fun emit(value: PostsResult<ProfileDailyPosts>) {
        // Only these four result kinds are handled; any other PostsResult value is dropped without
        // effect.
        when (value) {
            is PostsResult.Error -> {
                model._errorLiveData.value = value.error
            }
            is PostsResult.Loading -> {
                // Loading is not written here but handed to the view model, which updates both
                // loader states.
                model.updateLoaderState(value)
            }
            is ClubPostsUseCase.ClubPostsUseCaseResult -> {
                model._profileClubPostsLiveData.value = value.data
            }
            is ClubPostsUseCase.EmptyClubsPostsUseCaseResult -> {
                model._emptyProfileClubPostsLiveData.value = value.data
            }
            else -> {}
        }
    }
}
