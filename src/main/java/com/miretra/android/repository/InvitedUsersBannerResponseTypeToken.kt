package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.activity.InvitedUsersBannerResponse

/**
 * Gson type token for the invited users banner response.
 */
class InvitedUsersBannerResponseTypeToken : TypeToken<InvitedUsersBannerResponse>()
