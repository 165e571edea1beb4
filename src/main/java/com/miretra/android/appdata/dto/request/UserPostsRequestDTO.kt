/*
 * Serializable request for a user's posts, paged by an optional cursor, with options for top posts
 * and daily feed ids.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults ask for no cursor, top posts hidden with a count of 0, and leave the exposure flag and
 * feed ids null.
 */
data class UserPostsRequestDTO(

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("cursor")
    val cursor: String? = null,

    @SerializedName("profile_top_posts_visibility")
    val topPostVisibility: Boolean? = false,

    @SerializedName("profile_top_posts_count")
    val topPostCount: Int? = 0,

    @SerializedName("isContentExpose")
    val isContentExpose: Int? = null,

    @SerializedName("topDailyFeedIds")
    val topDailyFeedIds: List<String>? = null

) : Serializable
