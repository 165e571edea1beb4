/*
 * Gson type token for FollowersListResponseDTO, keeping its type available for runtime
 * deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.profile.follower.FollowersListResponseDTO

class FetchCommonFollowersTypeToken : TypeToken<FollowersListResponseDTO>()
