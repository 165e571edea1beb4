/*
 * Gson type token for FollowingListResponseDTO, keeping its type available for runtime
 * deserialization.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.profile.following.FollowingListResponseDTO

class FetchFollowingsTypeToken : TypeToken<FollowingListResponseDTO>()
