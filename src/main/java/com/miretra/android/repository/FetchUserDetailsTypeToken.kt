/*
 * Gson type token for BaseResponseDataGeneral wrapping UserBriefModel, so the nested generic
 * argument is kept at runtime.
 */
package com.miretra.android.repository

import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.remind.UserBriefModel

class FetchUserDetailsTypeToken : TypeToken<BaseResponseDataGeneral<UserBriefModel>>()
