/*
 * Holds an optional total and an optional list that pairs each user's profile and id with their
 * emoji entries.
 */
package com.miretra.android.appdata.dto.response.daily

import com.miretra.android.data.model.UserProfileModel

data class EmojiResetResponse(val total: Int?, val data: List<Data>?) {

    data class Data(val emoji: List<EmojiData>, val user: User) {

        data class User(val profile: UserProfileModel, val userId: String)
    }
}
